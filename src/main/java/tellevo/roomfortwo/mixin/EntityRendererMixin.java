/*
 * Changes how class_1657 entities in the field_18078 pose are drawn. Each one is compared with the
 * local player from class_310.method_1551().field_1724 by method_5628 id. The first hook makes
 * method_3933 report false for the local player alone, and only while
 * field_1690.method_31044().method_31034() holds. The second hook cancels method_3926 for every
 * other such player. Both run at the head of their methods and leave all other entities and poses,
 * and a null local player, to the original code.
 */
package tellevo.roomfortwo.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4050;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_746;
import net.minecraft.class_897;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_897.class)
public class EntityRendererMixin {

    @Inject(method = "method_3933", at = @At("HEAD"), cancellable = true)
    private void roomfortwo$hideLocalPlayerWhileSleeping(
            class_1297 entity,
            class_4604 frustum,
            double camX,
            double camY,
            double camZ,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // Both type and pose must match; any other entity keeps its usual result.
        if (entity instanceof class_1657 && entity.method_41328(class_4050.field_18078)) {
            class_746 localPlayer = class_310.method_1551().field_1724;
            // Ids are compared rather than references, so any entity object carrying the local
            // player's id counts as that player.
            if (localPlayer != null && entity.method_5628() == localPlayer.method_5628()
                    && class_310.method_1551().field_1690.method_31044().method_31034()) {
                // Setting the value cancels the original check, which then reports false.
                cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "method_3926", at = @At("HEAD"), cancellable = true)
    private void roomfortwo$removeOtherPlayerNametagsWhileSleeping(
            class_1297 entity,
            class_2561 displayName,
            class_4587 poseStack,
            class_4597 multiBufferSource,
            int packedLight,
            CallbackInfo ci
    ) {
        if (!(entity instanceof class_1657)) {
            return;
        }

        // Labels of players in other poses are left alone.
        if (!entity.method_41328(class_4050.field_18078)) {
            return;
        }

        class_746 localPlayer = class_310.method_1551().field_1724;
        // Without a local player there is no id to compare, so the label is kept.
        if (localPlayer == null) {
            return;
        }

        // The local player's own label is never cancelled here; only other players in the pose
        // lose theirs.
        if (entity.method_5628() != localPlayer.method_5628()) {
            ci.cancel();
        }
    }

}
