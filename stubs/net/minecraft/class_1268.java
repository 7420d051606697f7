// Stand-in for Minecraft's InteractionHand.
package net.minecraft;

/**
 * Minecraft's InteractionHand has two constants, while this has one.
 */
public enum class_1268 { field_5808 }
