// Stand-in for Minecraft 1.20.1's EntityHitResult.
package net.minecraft;

public record class_3966(class_1297 entity) {
	public class_1297 method_17782() { return entity; }
}
