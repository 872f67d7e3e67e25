// Stand-in for Minecraft 1.20.1's TranslatableTextContent.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public class class_2588 {
	private static Map<String, String> english;
	private final String key;
	private final Object[] args;

	public class_2588(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public String getString() {
		// Only en_us.json files of loaded mods are read, and String.format accepts any specifier;
		// Minecraft uses the selected language and only %s forms.
		String template = english().getOrDefault(key, key);
		Object[] texts = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			texts[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
		}
		try {
			return String.format(template, texts);
		} catch (IllegalFormatException e) { return template; }
	}

	private static synchronized Map<String, String> english() {
		if (english == null) {
			english = new HashMap<>();
			for (String modId : FabricLoaderImpl.INSTANCE.getModIds()) {
				InputStream in = class_2588.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");
				if (in != null) {
					JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
						.entrySet().forEach(e -> english.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		}
		return english;
	}
}
