// Stand-in for Minecraft's Villager: its own interaction stands for trading.
package net.minecraft;

public class class_1646 extends class_1309 {
    public class_1646(class_1937 level) { super(level); }

    /**
     * The result is fixed, while Minecraft's villager also opens trading.
     */
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_21466; }
}
