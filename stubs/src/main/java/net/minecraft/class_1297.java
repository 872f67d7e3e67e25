// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
	private static int nextId;
	private final int id = ++nextId;
	private final class_1299<?> type;
	protected final class_1937 world;
	protected double eyeHeight;
	private class_243 pos = new class_243(0, 0, 0);
	private class_243 velocity = new class_243(0, 0, 0);
	private float yaw;
	private float pitch;
	public float field_5982;
	public float field_6004;
	public int field_6012;
	public boolean field_6037;
	private boolean removed;
	private boolean noGravity;
	private final Set<String> tags = new HashSet<>();

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		this.eyeHeight = type.getDimensions().height() * 0.85;
	}

	public boolean method_5643(class_1282 source, float amount) { return false; }

	/**
	 * Only the subclass hook runs; Minecraft's Entity also writes position, motion, rotation, UUID
	 * and other base fields first.
	 */
	public class_2487 method_5647(class_2487 nbt) {
		method_5652(nbt);
		return nbt;
	}

	/**
	 * Likewise only the subclass hook reads, and no base fields are restored.
	 */
	public void method_5651(class_2487 nbt) { method_5749(nbt); }
	protected void method_5652(class_2487 nbt) {}
	protected void method_5749(class_2487 nbt) {}
	public class_2168 method_5671() { return new class_2168(method_5682(), this, 0); }
	public MinecraftServer method_5682() { return world instanceof class_3218 serverWorld ? serverWorld.getServer() : null; }
	public Set<String> method_5752() { return tags; }
	public boolean method_5780(String tag) { return tags.add(tag); }
	public boolean method_5738(String tag) { return tags.remove(tag); }
	/**
	 * Ticking does nothing here, unlike Minecraft's Entity, which runs its base tick.
	 */
	public void method_5773() {}
	public boolean method_5805() { return !removed; }
	public void method_31472() { removed = true; }
	public boolean method_31481() { return removed; }
	public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
	public class_243 method_19538() { return pos; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public double method_23320() { return pos.field_1351 + eyeHeight; }
	public double method_23323(double heightScale) { return pos.field_1351 + method_17682() * heightScale; }
	public double method_5858(class_1297 other) { return pos.method_1025(other.pos); }
	public float method_17682() { return type.getDimensions().height(); }

	public class_238 method_5829() {
		double half = type.getDimensions().width() / 2;
		return new class_238(method_23317() - half, method_23318(), method_23321() - half,
			method_23317() + half, method_23318() + method_17682(), method_23321() + half);
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(method_23317()), (int) Math.floor(method_23318()), (int) Math.floor(method_23321()));
	}

	public int method_5628() { return id; }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 newVelocity) { velocity = newVelocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public void method_5875(boolean value) { noGravity = value; }
	public boolean hasNoGravity() { return noGravity; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public void method_36456(float value) { yaw = value; }
	public void method_36457(float value) { pitch = value; }
	public class_1937 method_37908() { return world; }
	public class_8109 method_48923() { return world.getDamageSources(); }
}
