/*
 * Defines a particle that sets three fields to fixed values and re-applies its sprite provider
 * after every tick. The nested Factory keeps one sprite provider and builds a particle from each
 * spawn request's world and position only.
 */
package com.zensavio;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

public class WarningMarkParticle extends class_708 {
	private final class_4002 spriteProvider;

	protected WarningMarkParticle(class_638 world, double x, double y, double z,
								  class_4002 spriteProvider) {
		super(world, x, y, z, spriteProvider, 0);
		this.spriteProvider = spriteProvider;
		this.field_3847 = 10;
		this.field_17867 = 3f;
		this.field_3844 = 0;
		this.method_18142(spriteProvider);
	}

	@Override
	public void method_3070() {
		super.method_3070();
		// Repeated after each super.method_3070 call so the sprite is chosen again every tick
		// instead of staying fixed at its construction value.
		this.method_18142(spriteProvider);
	}

	@Override
	public int method_3068(float tint) {
		return 0xF000F0;
	}

	public static class Factory implements class_707<class_2400> {
		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Override
		public class_703 method_3090(class_2400 type, class_638 world,
									   double x, double y, double z, double vx, double vy, double vz) {
			// The type and the velocity arguments vx, vy and vz are ignored, so every particle
			// starts from the constructor's fixed values.
			return new WarningMarkParticle(world, x, y, z, spriteProvider);
		}
	}
}
