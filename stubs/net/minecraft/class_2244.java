// Stand-in for Minecraft's BedBlock; its own use is never reached while the mod is loaded.
package net.minecraft;

public class class_2244 extends class_2248 {
    public static final class_2753 field_11177 = new class_2753();

    public class_1269 method_9534(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_1269.field_5811;
    }
}
