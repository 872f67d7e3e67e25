// Stand-in for Fabric Loader's net.fabricmc.loader.impl.FabricLoaderImpl: reads every fabric.mod.json on the class
// path and starts the mods: each "main" entrypoint's onInitialize, then each "client" one's onInitializeClient.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.ModMetadata;
import net.fabricmc.loader.api.Version;
import net.fabricmc.loader.api.VersionParsingException;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	private final List<Mod> mods = new ArrayList<>();

	public record Mod(String getId, Version getVersion, JsonObject json) implements ModContainer, ModMetadata {
		@Override public ModMetadata getMetadata() { return this; }

		public List<String> entrypoints(String kind) {
			JsonObject entrypoints = json.getAsJsonObject("entrypoints");
			return strings(entrypoints == null ? null : entrypoints.getAsJsonArray(kind));
		}

		public List<String> mixins() { return strings(json.getAsJsonArray("mixins")); }

		private static List<String> strings(JsonArray array) {
			List<String> strings = new ArrayList<>();
			if (array != null) {
				array.forEach(e -> strings.add(e.getAsString()));
			}
			return strings;
		}
	}

	private FabricLoaderImpl() {
		try {
			// Only fabric.mod.json files on the system class path count; Fabric Loader also scans
			// the mods folder and checks dependencies.
			for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					// A missing id or version fails with a NullPointerException here, where Fabric
					// Loader reports a metadata error.
					mods.add(new Mod(json.get("id").getAsString(), Version.parse(json.get("version").getAsString()), json));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (VersionParsingException e) { throw new IllegalStateException(e); }
	}

	public List<Mod> getMods() { return mods; }
	public List<String> getModIds() { return mods.stream().map(Mod::getId).toList(); }

	@Override
	public Optional<ModContainer> getModContainer(String id) {
		return mods.stream().filter(mod -> mod.getId().equals(id)).findFirst().map(ModContainer.class::cast);
	}

	/** The game's start: every mod's main entrypoints, then (on a client) its client ones. */
	public void start(boolean client) throws ReflectiveOperationException {
		for (Mod mod : mods) {
			for (String name : mod.entrypoints("main")) {
				((ModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitialize();
			}
		}
		for (Mod mod : client ? mods : List.<Mod>of()) {
			for (String name : mod.entrypoints("client")) {
				((ClientModInitializer) Class.forName(name).getDeclaredConstructor().newInstance()).onInitializeClient();
			}
		}
	}
}
