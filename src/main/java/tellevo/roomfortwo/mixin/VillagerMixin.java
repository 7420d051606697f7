/*
 * Intercepts method_5992 on class_1646 at its head. When the villager is sleeping and its level's
 * method_8608 is false, it calls method_18400 and returns field_5812, so the original interaction
 * does not run. In every other case the original method runs as usual.
 */
package tellevo.roomfortwo.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1646;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1646.class)
public class VillagerMixin {

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void roomfortwo$kickFromBed(
            class_1657 player,
            class_1268 hand,
            CallbackInfoReturnable<class_1269> cir
    ) {
        class_1646 villager = (class_1646) (Object) this;
        if (!villager.method_6113()) {
            // Awake villagers get the normal interaction.
            return;
        }

        if (villager.method_37908().method_8608()) {
            // When method_8608 is true, the original method runs unchanged.
            return;
        }

        // Wake/kick the villager out of bed instead of running villager interactions.
        villager.method_18400();
        // Setting the return value cancels the original method.
        cir.setReturnValue(class_1269.field_5812);
    }
}
