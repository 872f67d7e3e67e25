// Stand-in for Minecraft 1.20.1's Particle.
package net.minecraft;

public abstract class class_703 {
	protected final class_638 world;
	protected double x;
	protected double y;
	protected double z;
	protected double field_3852;
	protected double field_3869;
	protected double field_3850;
	protected float field_3844;
	/**
	 * Zero unless set, ending the particle on its first tick; Minecraft randomises it.
	 */
	protected int field_3847;
	protected int field_3866;
	protected boolean field_3843;

	protected class_703(class_638 world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		this(world, x, y, z);
		this.field_3852 = velocityX;
		this.field_3869 = velocityY;
		this.field_3850 = velocityZ;
	}

	public void method_3070() {
		if (field_3866++ >= field_3847) {
			method_3085();
			return;
		}
		field_3869 -= 0.04 * field_3844;
		// No collision or 0.98 velocity damping here, unlike Minecraft.
		x += field_3852;
		y += field_3869;
		z += field_3850;
	}

	public void method_3085() { field_3843 = true; }
	public boolean method_3086() { return !field_3843; }
	public int method_3068(float tint) { return 0; }
	public abstract class_3999 method_18122();
}
