// Stand-in for Minecraft 1.20.1's SpriteBillboardParticle.
package net.minecraft;

public abstract class class_4003 extends class_3940 {
	protected class_1058 field_17886;
	protected class_4003(class_638 world, double x, double y, double z) { super(world, x, y, z); }

	protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		super(world, x, y, z, velocityX, velocityY, velocityZ);
	}

	public class_1058 getSprite() { return field_17886; }
	/**
	 * Always takes the first-frame sprite; Minecraft picks one at random.
	 */
	public void method_18140(class_4002 spriteProvider) { field_17886 = spriteProvider.method_18138(0, 1); }

	public void method_18142(class_4002 spriteProvider) {
		if (!field_3843) {
			field_17886 = spriteProvider.method_18138(field_3866, field_3847);
		}
	}
}
