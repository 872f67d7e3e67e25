// Stand-in for Minecraft 1.20.1's ItemGroups.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_40202 = new class_5321<>(new class_2960("combat"));
}
