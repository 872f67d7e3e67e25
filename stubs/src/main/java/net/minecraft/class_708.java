// Stand-in for Minecraft 1.20.1's AnimatedParticle.
package net.minecraft;

public class class_708 extends class_4003 {
	private final class_4002 spriteProvider;

	protected class_708(class_638 world, double x, double y, double z, class_4002 spriteProvider, float upwardsAcceleration) {
		super(world, x, y, z);
		this.spriteProvider = spriteProvider;
		this.field_3844 = upwardsAcceleration;
	}

	@Override
	public void method_3070() {
		// Adds no colour fade or 0.91 damping, unlike Minecraft.
		super.method_3070();
		method_18142(spriteProvider);
	}

	@Override public class_3999 method_18122() { return class_3999.field_17829; }
}
