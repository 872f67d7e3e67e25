// Stand-in for Minecraft 1.20.1's MathHelper.
package net.minecraft;

public final class class_3532 {
	/**
	 * The game approximates this with a table.
	 */
	public static double method_15349(double y, double x) { return Math.atan2(y, x); }
	public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }
	public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
}
