// Stand-in for Minecraft's LevelRenderer: nothing is drawn here.
package net.minecraft;

import org.joml.Matrix4f;

public class class_761 {
    public void method_32133(class_4587 poseStack, class_243 camera, Matrix4f projection) {}
}
