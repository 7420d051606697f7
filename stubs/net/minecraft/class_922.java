// Stand-in for Minecraft's LivingEntityRenderer: its own rotation only turns the body to its yaw.
package net.minecraft;

/**
 * Skips Minecraft's death, sleeping and upside-down rotations.
 */
public class class_922<T extends class_1309, M> extends class_897<T> {
    public void method_4058(T entity, class_4587 poseStack, float bob, float bodyYaw, float partialTick) {
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0F - bodyYaw));
    }
}
