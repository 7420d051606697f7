// Stand-in for Minecraft's Options.
package net.minecraft;

public class class_315 {
    public class_5498 cameraType = class_5498.field_26664;

    public class_5498 method_31044() { return cameraType; }
}
