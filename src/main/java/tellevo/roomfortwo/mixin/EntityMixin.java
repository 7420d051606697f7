/*
 * Replaces the result of method_5829 for a sleeping class_1646 entity with an enlarged copy of its
 * field_6005 box, shifted along its bed direction. Other entity types, awake ones and ones with a
 * null direction fall through to the original method, because the hook only cancels when it sets a
 * return value.
 */
package tellevo.roomfortwo.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_2350;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public class EntityMixin {

    @Shadow
    private class_238 field_6005;

    @Inject(method = "method_5829", at = @At("HEAD"), cancellable = true)
    private void roomfortwo$getExpandedSleepingBox(CallbackInfoReturnable<class_238> cir) {
        class_1297 entity = (class_1297) (Object) this;
        if (entity instanceof class_1646 villager) {
            // Only expand the bounding box while sleeping
            if (!villager.method_6113()) {
                // Awake villagers keep the unmodified result.
                return;
            }

            // Enlarge the sleeping villager's box and shift it toward its side of the bed.
            class_238 boundingBox = this.field_6005.method_1009(0.175, 0.075, 0.175);

            class_2350 direction = villager.method_18401();
            if (direction == null) {
                // With no direction there is no side to shift toward, so the original method
                // computes the box.
                return;
            }

            class_2350 sideways = direction.method_10160();
            // The offset is 0.2 along the direction, minus 0.2 along sideways, plus 0.2 up. For
            // example, direction step (0,0,1) with sideways step (1,0,0) gives (-0.2, 0.2, 0.2).
            cir.setReturnValue(
                    boundingBox.method_989(
                            (direction.method_10148() * 0.2) + (sideways.method_10148() * -0.2),
                            0.2,
                            (direction.method_10165() * 0.2) + (sideways.method_10165() * -0.2)
                    )
            );
        }
    }
}
