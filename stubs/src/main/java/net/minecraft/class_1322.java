// Stand-in for Minecraft 1.20.1's EntityAttributeModifier.
package net.minecraft;

public record class_1322(double value) {
}
