// Stand-in for Minecraft's PoseStack: one matrix, the product of its translations and rotations.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
    /**
     * There is no push or pop, unlike Minecraft's stack.
     */
    public final Matrix4f pose = new Matrix4f();

    public void method_46416(float x, float y, float z) { pose.translate(x, y, z); }
    public void method_22904(double x, double y, double z) { pose.translate((float) x, (float) y, (float) z); }
    public void method_22907(Quaternionf rotation) { pose.rotate(rotation); }
}
