// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft;

public class class_2741 {
    public static final class_2754<class_2742> field_12483 = new class_2754<>();
}
