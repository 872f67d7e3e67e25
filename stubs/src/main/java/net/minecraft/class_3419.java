// Stand-in for Minecraft 1.20.1's SoundCategory.
package net.minecraft;

public enum class_3419 {
	field_15248, field_15250
}
