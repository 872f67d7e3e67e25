// Stand-in for Minecraft 1.20.1's ServerWorld.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;
	public final List<class_2394> particles = new ArrayList<>();

	public class_3218(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	public MinecraftServer getServer() { return server; }

	/**
	 * Deltas and speed are ignored and count is returned, whereas Minecraft spreads the particles
	 * and returns how many players it sent them to.
	 */
	public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
												   double deltaX, double deltaY, double deltaZ, double speed) {
		particles.add(particle);
		class_310 client = class_310.method_1551();
		if (client.server == server && client.field_1724 != null
				&& client.field_1724.method_19538().method_1025(new class_243(x, y, z)) < 32 * 32) {
			client.execute(() -> {
				for (int i = 0; i < count; i++) {
					client.particleManager.method_3056(particle, x, y, z, 0, 0, 0);
				}
			});
		}
		return count;
	}

	public void method_18765(BooleanSupplier shouldKeepTicking) {
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity.method_5805()) {
				entity.field_5982 = entity.method_36454();
				entity.field_6004 = entity.method_36455();
				entity.field_6012++;
				entity.method_5773();
			}
		}
		entities.removeIf(class_1297::method_31481);
	}
}
