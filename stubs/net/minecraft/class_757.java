// Stand-in for Minecraft's GameRenderer: a frame only culls with the level renderer.
package net.minecraft;

import org.joml.Matrix4f;

public class class_757 {
    public void method_3188(float partialTick, long nanoTime, class_4587 poseStack) {
        // Minecraft's frame also turns the pose stack to the camera.
        class_310.method_1551().field_1769.method_32133(poseStack, new class_243(0, 0, 0), new Matrix4f());
    }
}
