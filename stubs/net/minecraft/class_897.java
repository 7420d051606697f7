// Stand-in for Minecraft's EntityRenderer: every entity is in view, and a nametag is drawn into the buffers.
package net.minecraft;

/**
 * Ignores the frustum and camera, unlike Minecraft, which culls off-screen entities.
 */
public class class_897<T extends class_1297> {
    public boolean method_3933(T entity, class_4604 frustum, double camX, double camY, double camZ) { return true; }

    public void method_3926(T entity, class_2561 name, class_4587 poseStack, class_4597 buffers, int packedLight) {
        buffers.names.add(name);
    }
}
