// Stand-in for Fabric API's ParticleFactoryRegistry.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1058;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public final class ParticleFactoryRegistry {
	private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();
	private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();
	public static ParticleFactoryRegistry getInstance() { return INSTANCE; }

	/**
	 * Reads the texture list and creates the factory at once, throwing if the JSON is absent;
	 * Fabric API stores the pending factory and supplies sprites on resource reload.
	 */
	public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
		class_2960 id = class_7923.field_41180.getId(type);
		String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
		InputStream in = getClass().getClassLoader().getResourceAsStream(path);
		if (in == null) {
			throw new IllegalStateException("Missing texture list for particle " + id);
		}
		List<class_1058> sprites = new ArrayList<>();
		JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")
			.forEach(texture -> sprites.add(new class_1058(new class_2960(texture.getAsString()))));
		factories.put(type, factory.create(new FabricSpriteProvider() {
			@Override public List<class_1058> getSprites() { return sprites; }
			@Override public class_1058 method_18138(int age, int maxAge) { return sprites.get(age * (sprites.size() - 1) / Math.max(1, maxAge)); }
		}));
	}

	public class_707<?> getFactory(class_2396<?> type) { return factories.get(type); }

	@FunctionalInterface
	public interface PendingParticleFactory<T extends class_2394> {
		class_707<T> create(FabricSpriteProvider provider);
	}
}
