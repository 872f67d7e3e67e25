// Stand-in for Minecraft 1.20.1's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
	public final boolean field_9236;
	protected final List<class_1297> entities = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();
	private final class_8109 damageSources = new class_8109();
	protected class_1937(boolean isClient) { this.field_9236 = isClient; }
	public List<class_1297> getEntities() { return entities; }
	public class_8109 getDamageSources() { return damageSources; }

	public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (entityClass.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(entityClass.cast(entity))) {
				found.add(entityClass.cast(entity));
			}
		}
		return found;
	}

	/**
	 * Always accepted here; Minecraft can refuse an entity.
	 */
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }

	/**
	 * Sounds are only recorded, never played or sent to players.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}

	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
