// Stand-in for Minecraft 1.20.1's Box.
package net.minecraft;

public class class_238 {
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	/**
	 * Stored as given, whereas Minecraft's Box sorts each coordinate pair into min and max.
	 */
	public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public boolean method_994(class_238 o) {
		return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
	}

	public class_238 method_1014(double v) { return new class_238(minX - v, minY - v, minZ - v, maxX + v, maxY + v, maxZ + v); }

	/** The box swept along a motion. */
	public class_238 stretch(class_243 m) {
		return new class_238(minX + Math.min(0, m.field_1352), minY + Math.min(0, m.field_1351), minZ + Math.min(0, m.field_1350),
			maxX + Math.max(0, m.field_1352), maxY + Math.max(0, m.field_1351), maxZ + Math.max(0, m.field_1350));
	}
}
