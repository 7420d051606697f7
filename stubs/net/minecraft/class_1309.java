// Stand-in for Minecraft's LivingEntity: asleep while it has a sleeping position.
package net.minecraft;

public class class_1309 extends class_1297 {
    public class_2338 sleepingPos;
    private class_2350 bedFacing;

    public class_1309(class_1937 level) { super(level); }

    /**
     * Minecraft takes only the position and reads the facing from the bed.
     */
    public void startSleeping(class_2338 pos, class_2350 facing) {
        sleepingPos = pos;
        bedFacing = facing;
        pose = class_4050.field_18078;
    }

    public boolean method_6113() { return sleepingPos != null; }

    public void method_18400() {
        sleepingPos = null;
        pose = class_4050.field_18076;
    }

    public class_2350 method_18401() { return sleepingPos == null ? null : bedFacing; }
}
