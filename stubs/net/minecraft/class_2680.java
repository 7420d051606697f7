// Stand-in for Minecraft's BlockState: a block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values = new HashMap<>();

    public class_2680(class_2248 block) { this.block = block; }

    /**
     * This changes the state itself, whereas Minecraft's states are immutable.
     */
    public <T extends Comparable<T>> class_2680 with(class_2769<T> property, T value) {
        values.put(property, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

    public boolean method_27852(class_2248 block) { return this.block == block; }
}
