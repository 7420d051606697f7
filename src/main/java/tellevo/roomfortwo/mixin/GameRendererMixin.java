/*
 * Re-poses the camera of the sleeping local player so that sleepers near one another are split
 * between two sides. It runs after the method_32133 call inside method_3188 and changes the
 * method's class_4587 stack once that call returns. Sleeping class_1309 entities around the player
 * are ordered by method_5628 id, and the player's place in that order picks the side. An even
 * place uses the right-side angles and offset, and an odd place uses the left-side ones. The
 * angles come from the bed facing, and wrapYaw keeps yaws within the -180 to 180 range.
 */
package tellevo.roomfortwo.mixin;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(
            method = "method_3188",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_761;method_32133(Lnet/minecraft/class_4587;Lnet/minecraft/class_243;Lorg/joml/Matrix4f;)V", shift = At.Shift.AFTER)
    )
    private void roomfortwo$adjustSleepCamera(
            float tickDelta,
            long nanoTime,
            class_4587 poseStack,
            CallbackInfo ci
    ) {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null) {
            // With no local player there is no sleeper to position.
            return;
        }

        class_1309 livingEntity = minecraft.field_1724;
        // Awake players keep the normal camera.
        if (!livingEntity.method_6113()) {
            return;
        }

        // The same field_1690.method_31044().method_31034() test gates hiding the player in
        // EntityRendererMixin; otherwise the camera is left untouched.
        if (!minecraft.field_1690.method_31044().method_31034()) {
            return;
        }

        class_638 level = minecraft.field_1687;
        if (level == null) {
            return;
        }

        // The box reaches 1.5 either way horizontally and 1.0 vertically, 3 by 2 by 3 in all,
        // centred on the player.
        class_238 searchArea = new class_238(
                livingEntity.method_23317() - 1.5,
                livingEntity.method_23318() - 1.0,
                livingEntity.method_23321() - 1.5,
                livingEntity.method_23317() + 1.5,
                livingEntity.method_23318() + 1.0,
                livingEntity.method_23321() + 1.5
        );

        // Only entities whose method_6113 is true are kept, so awake ones never shift the index.
        List<class_1309> sleepers = level.method_8390(
                class_1309.class,
                searchArea,
                class_1309::method_6113
        );

        // LivingEntityRendererMixin uses the same box, filter and id sort, so the local player's
        // camera side here and its body side there come from the same parity.
        sleepers.sort(Comparator.comparingInt(class_1297::method_5628));

        // The index stays 0 if the player is not in the list, which selects the right side. For
        // example, ids 12, 40 and 57 with local id 40 give index 1, the left side.
        int localSleeperIndex = 0;
        for (int i = 0; i < sleepers.size(); i++) {
            if (sleepers.get(i).method_5628() == livingEntity.method_5628()) {
                localSleeperIndex = i;
                break;
            }
        }

        class_2350 facing = livingEntity.method_18401();
        if (facing == null) {
            // Without a facing, no side can be chosen and no rotation at all is applied.
            return;
        }

        // This first turn about field_40716 is method_10144 minus 180. For example, a facing whose
        // method_10144 is 90 gives -90. The per-side rotations below are applied after it.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(facing.method_10144() - 180.0f));

        float rightSidePitch;
        float rightSideYaw;
        float rightSideRoll;
        float leftSidePitch;
        float leftSideYaw;
        float leftSideRoll;

        // The left side mirrors the right: the same yaw, the opposite roll, and for field_11039
        // and field_11034 the pitch is turned by a further 180.
        switch (facing) {
            case field_11043 -> {
                rightSidePitch = 90.0f;
                rightSideYaw = 0.0f;
                rightSideRoll = -90.0f;
                leftSidePitch = rightSidePitch;
                // wrapYaw(0.0f) returns 0.0f, so the yaw carries over unchanged.
                leftSideYaw = wrapYaw(rightSideYaw);
                leftSideRoll = -rightSideRoll;
            }
            case field_11035 -> {
                rightSidePitch = -90.0f;
                rightSideYaw = 0.0f;
                rightSideRoll = -90.0f;
                leftSidePitch = rightSidePitch;
                leftSideYaw = wrapYaw(rightSideYaw);
                leftSideRoll = -rightSideRoll;
            }
            case field_11039 -> {
                rightSidePitch = 0.0f;
                rightSideYaw = 180.0f;
                rightSideRoll = -90.0f;
                // Pitch 0 plus 180 gives 180, and roll -90 becomes 90 for the left side;
                // wrapYaw(180.0f) returns 180.0f unchanged.
                leftSidePitch = rightSidePitch + 180.0f;
                leftSideYaw = wrapYaw(rightSideYaw);
                leftSideRoll = -rightSideRoll;
            }
            case field_11034 -> {
                rightSidePitch = 0.0f;
                rightSideYaw = 0.0f;
                rightSideRoll = 90.0f;
                leftSidePitch = rightSidePitch + 180.0f;
                leftSideYaw = wrapYaw(rightSideYaw);
                leftSideRoll = -rightSideRoll;
            }
            // Any other facing leaves every angle at 0, so the rotations below do nothing. The
            // variables still need values because Java requires them to be definitely assigned.
            default -> {
                rightSidePitch = 0.0f;
                leftSidePitch = 0.0f;
                rightSideYaw = 0.0f;
                leftSideYaw = 0.0f;
                rightSideRoll = 0.0f;
                leftSideRoll = 0.0f;
            }
        }

        // An even index selects the right side: 0 and 2 go right, 1 and 3 go left.
        if ((localSleeperIndex & 1) == 0) {
            // Rotations go in pitch, yaw, roll order about field_40714, field_40716 and
            // field_40718. Reordering them changes the result, because rotations do not commute.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(rightSidePitch));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(rightSideYaw));
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(rightSideRoll));
            switch (facing) {
                // Right-side translations have size 0.5 and a -0.1 second component. The facing
                // decides the sign and whether the first or the third component carries the 0.5.
                case field_11043 -> poseStack.method_22904(-0.5, -0.1, 0.0);
                case field_11035 -> poseStack.method_22904(0.5, -0.1, 0.0);
                case field_11039 -> poseStack.method_22904(0.0, -0.1, 0.5);
                case field_11034 -> poseStack.method_22904(0.0, -0.1, -0.5);
                // no useful translation to apply
                default -> {
                }
            }
        } else {
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(leftSidePitch));
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(leftSideYaw));
            poseStack.method_22907(class_7833.field_40718.rotationDegrees(leftSideRoll));
            switch (facing) {
                // Left-side translations use 0.75 with the sign opposite to the matching
                // right-side case; for example, field_11043 gives 0.75 here against -0.5 there.
                case field_11043 -> poseStack.method_22904(0.75, -0.1, 0.0);
                case field_11035 -> poseStack.method_22904(-0.75, -0.1, 0.0);
                case field_11039 -> poseStack.method_22904(0.0, -0.1, -0.75);
                case field_11034 -> poseStack.method_22904(0.0, -0.1, 0.75);
                // no useful translation to apply
                default -> {
                }
            }
        }
    }

    /**
     * Normalize an angle into the Minecraft yaw range, keeping it between -180 and 180.
     */
    @Unique
    private static float wrapYaw(float yawDegrees) {
        // Java's % keeps the dividend's sign, so the result lies strictly between -360 and 360
        // before the corrections. For example, 190 becomes -170, and -540 becomes -180 and is then
        // raised to 180.
        yawDegrees %= 360.0f;
        if (yawDegrees > 180.0f) {
            yawDegrees -= 360.0f;
        }
        // Using <= maps -180 to 180, so results fall in (-180, 180].
        if (yawDegrees <= -180.0f) {
            yawDegrees += 360.0f;
        }
        return yawDegrees;
    }

}
