package tellevo.roomfortwo.mixin;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2742;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2244.class)
public class BedBlockMixin {

    /**
     * Every path below sets a return value except where beds do not work, so only there does the
     * original method run.
     */
    @Inject(
            method = "method_9534",
            at = @At("HEAD"),
            cancellable = true
    )
    private void roomfortwo$use(
            class_2680 state,
            class_1937 level,
            class_2338 pos,
            class_1657 player,
            class_1268 hand,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir
    ) {
        // When level.method_8608() holds, the handler returns field_21466 at once and no sleep is
        // attempted.
        if (level.method_8608()) {
            cir.setReturnValue(class_1269.field_21466);
            return;
        }

        // Always sleep from the head part of the bed
        class_2338 sleepPos = pos;
        class_2680 stateToCheck = state;
        // Clicking the other half steps one block along field_11177; if that block is not this
        // bed, the use ends with field_21466.
        if (stateToCheck.method_11654(class_2741.field_12483) != class_2742.field_12560) {
            sleepPos = sleepPos.method_10093(stateToCheck.method_11654(class_2244.field_11177));
            stateToCheck = level.method_8320(sleepPos);
            if (!stateToCheck.method_27852((class_2244) (Object) this)) {
                cir.setReturnValue(class_1269.field_21466);
                return;
            }
        }

        // Where beds do not work, the original use runs and blows the bed up.
        if (!class_2244.method_27352(level)) {
            return;
        }

        // Only the failure side is handled, and a problem without a message shows nothing.
        // field_5812 is returned whether or not sleep started.
        player.method_7269(sleepPos).ifLeft(problem -> {
            if (problem.method_19206() != null) {
                player.method_7353(problem.method_19206(), true);
            }
        });
        cir.setReturnValue(class_1269.field_5812);
    }
}
