// Stand-in for Minecraft 1.20.1's EntityAttribute.
package net.minecraft;

public class class_1320 {
	public static final class_1320 ATTACK_DAMAGE = new class_1320();
	public static final class_1320 ATTACK_SPEED = new class_1320();
}
