// Stand-in for Minecraft 1.20.1's ParticleManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_702 {
	public final List<class_703> particles = new ArrayList<>();

	@SuppressWarnings({"unchecked", "rawtypes"})
	public class_703 method_3056(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
		class_707 factory = ParticleFactoryRegistry.getInstance().getFactory(effect.getType());
		class_703 particle = factory == null ? null : factory.method_3090(effect, class_310.method_1551().world, x, y, z, vx, vy, vz);
		if (particle != null) {
			// Added at once and uncapped; Minecraft queues it for the next tick with a per-sheet
			// limit.
			particles.add(particle);
		}
		return particle;
	}

	public void tick() {
		particles.forEach(class_703::method_3070);
		particles.removeIf(particle -> !particle.method_3086());
	}
}
