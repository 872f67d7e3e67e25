// Stand-in for Minecraft 1.20.1's ServerAdvancementLoader.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2989 {
	private final Map<class_2960, class_161> loaded = new HashMap<>();
	public class_161 method_12896(class_2960 id) { return loaded.computeIfAbsent(id, this::load); }

	private class_161 load(class_2960 id) {
		String path = "data/" + id.method_12836() + "/advancements/" + id.method_12832() + ".json";
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				return null;
			}
			// Only criterion names are kept; rewards, display and requirements in the JSON are
			// ignored.
			var criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("criteria");
			return new class_161(List.copyOf(criteria.keySet()));
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
