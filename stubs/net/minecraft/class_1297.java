// Stand-in for Minecraft's Entity: an id, a level, a position, a pose and a 1 x 1 x 1 box set from the position.
package net.minecraft;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final class_1937 level;
    private double x, y, z;
    private class_238 field_6005;
    class_4050 pose = class_4050.field_18076;

    public class_1297(class_1937 level) {
        this.level = level;
        // Minecraft's constructor does not add the entity to a level.
        level.entities.add(this);
        setPos(0, 0, 0);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        // Minecraft sizes this box from the entity's dimensions.
        field_6005 = new class_238(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5);
    }

    public class_238 method_5829() { return field_6005; }
    public int method_5628() { return id; }
    public boolean method_41328(class_4050 pose) { return this.pose == pose; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_1937 method_37908() { return level; }
}
