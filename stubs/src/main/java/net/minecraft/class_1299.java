// Stand-in for Minecraft 1.20.1's EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1657> PLAYER = new class_1299<>(null, class_1311.field_17715, class_4048.method_18385(0.6f, 1.8f));
	public static final class_1299<class_1642> ZOMBIE = new class_1299<>(class_1642::new, class_1311.field_17715, class_4048.method_18385(0.6f, 1.95f));
	public static final class_1299<class_1667> ARROW = new class_1299<>(class_1667::new, class_1311.field_17715, class_4048.method_18385(0.5f, 0.5f));
	public static final class_1299<class_1542> ITEM = new class_1299<>(class_1542::new, class_1311.field_17715, class_4048.method_18385(0.25f, 0.25f));
	private final class_4049<T> factory;
	private final class_4048 dimensions;

	/**
	 * The spawn group is accepted but not kept, unlike in Minecraft.
	 */
	public class_1299(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions) {
		this.factory = factory;
		this.dimensions = dimensions;
	}

	public T method_5883(class_1937 world) { return factory.create(this, world); }
	public class_4048 getDimensions() { return dimensions; }

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
