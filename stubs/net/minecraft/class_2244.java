// Stand-in for Minecraft's BedBlock; the mod leaves it its use only where beds do not work: both halves blow up.
package net.minecraft;

public class class_2244 extends class_2248 {
    public static final class_2753 field_11177 = new class_2753();

    public static boolean method_27352(class_1937 level) { return level.bedsWork; }

    /**
     * This always only removes both halves, while Minecraft's bed also explodes or sleeps.
     */
    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_2350 facing = state.method_11654(field_11177);
        level.method_8650(pos, false);
        level.method_8650(pos.method_10093(state.method_11654(class_2741.field_12483) == class_2742.field_12560 ? facing.method_10153() : facing), false);
        return class_1269.field_5812;
    }
}
