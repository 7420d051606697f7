/*
 * Shifts and turns each class_1309 entity drawn in the field_18078 pose so that sleepers near one
 * another lie on alternating sides. The hook runs at the tail of method_4058, so its changes to
 * the class_4587 stack come after whatever the original did to it. The side comes from the
 * entity's place among nearby sleepers ordered by method_5628 id. GameRendererMixin uses the same
 * ordering for the camera.
 */
package tellevo.roomfortwo.mixin;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_638;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public class LivingEntityRendererMixin {

    @Inject(
            method = "method_4058",
            at = @At("TAIL")
    )
    private void roomfortwo$rotateSleepingEntities(
            class_1309 livingEntity,
            class_4587 poseStack,
            float animationProgress,
            float bodyYaw,
            float tickDelta,
            CallbackInfo ci
    ) {
        // The pose is checked here, while the list below filters by method_6113. An entity in the
        // pose that is not found in the list falls back to index 0.
        if (!livingEntity.method_41328(class_4050.field_18078)) {
            return;
        }

        class_638 level = class_310.method_1551().field_1687;
        // Without a client level there is nothing to search, so the entity keeps the original
        // transform.
        if (level == null) {
            return;
        }

        // The box is centred on the rendered entity and measures 3 by 2 by 3.
        class_238 area = new class_238(
                livingEntity.method_23317() - 1.5,
                livingEntity.method_23318() - 1.0,
                livingEntity.method_23321() - 1.5,
                livingEntity.method_23317() + 1.5,
                livingEntity.method_23318() + 1.0,
                livingEntity.method_23321() + 1.5
        );

        List<class_1309> sleepers = level.method_8390(
                class_1309.class,
                area,
                class_1309::method_6113
        );
        // Id order makes the index independent of the order in which method_8390 returns entities.
        sleepers.sort(Comparator.comparingInt(class_1297::method_5628));

        int index = 0;
        for (int i = 0; i < sleepers.size(); i++) {
            if (sleepers.get(i).method_5628() == livingEntity.method_5628()) {
                index = i;
                break;
            }
        }

        // Even and odd indices mirror each other: -0.25 and a -90 turn, against 0.25 and a 90
        // turn. For example, sleepers with ids 5 and 9 get indices 0 and 1 and face opposite ways.
        // The translation comes before the turn, so it is measured in the unturned frame.
        if ((index & 1) == 0) {
            poseStack.method_46416(-0.25F, 0.0F, -0.15F);
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-90.0F));
        } else {
            poseStack.method_46416(0.25F, 0.0F, -0.15F);
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(90.0F));
        }
    }
}
