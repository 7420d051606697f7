// Stand-in for Minecraft's Component: a plain text.
package net.minecraft;

public record class_2561(String text) {}
