// Stand-in for Minecraft 1.20.1's ParticleTypes.
package net.minecraft;

public final class class_2398 {
	public static final class_2400 field_11237 = new class_2400();
	public static final class_2400 field_11240 = new class_2400();
}
