// Stand-in for Minecraft's Player: the server's sleep rules the mod meets, and the last message shown.
package net.minecraft;

import com.mojang.datafixers.util.Either;

public class class_1657 extends class_1309 {
    public class_2561 shownMessage;
    public boolean shownAboveHotbar;

    public class_1657(class_1937 level) { super(level); }

    /**
     * Only two checks are made here, while Minecraft's server player makes more before sleeping.
     */
    public Either<class_1658, class_3902> method_7269(class_2338 pos) {
        if (method_6113()) {
            return Either.left(class_1658.field_7531);
        }
        if (method_37908().method_8530()) {
            return Either.left(class_1658.field_7529);
        }
        startSleeping(pos, method_37908().method_8320(pos).method_11654(class_2244.field_11177));
        return Either.right(class_3902.field_17274);
    }

    public void method_7353(class_2561 message, boolean aboveHotbar) {
        shownMessage = message;
        shownAboveHotbar = aboveHotbar;
    }

    public enum class_1658 {
        /**
         * Minecraft uses translatable messages and has more problems.
         */
        field_7529("You can sleep only at night or during thunderstorms"),
        field_7531(null);

        private final class_2561 message;

        class_1658(String text) { message = text == null ? null : new class_2561(text); }

        public class_2561 method_19206() { return message; }
    }
}
