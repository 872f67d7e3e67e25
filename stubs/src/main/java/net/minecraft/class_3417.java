// Stand-in for Minecraft 1.20.1's SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14792 = class_3414.method_47908(new class_2960("entity.wither.spawn"));
}
