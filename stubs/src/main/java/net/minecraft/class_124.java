// Stand-in for Minecraft 1.20.1's Formatting.
package net.minecraft;

/**
 * Only nine constants exist here; Minecraft's Formatting has more.
 */
public enum class_124 {
	field_1051(false), field_1054(true), field_1060(true), field_1061(true), field_1067(false),
	field_1075(true), field_1077(true), field_1079(true), field_1080(true);
	public final boolean isColor;
	class_124(boolean isColor) { this.isColor = isColor; }
}
