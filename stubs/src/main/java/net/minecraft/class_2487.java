// Stand-in for Minecraft 1.20.1's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();
	@Override public byte method_10711() { return 10; }
	public boolean method_10545(String key) { return values.containsKey(key); }

	public boolean method_10573(String key, int type) {
		Object value = values.get(key);
		// Type 99, which Minecraft treats as any number, never matches here; only compound, int,
		// byte and string values are recognised.
		int actual = value instanceof class_2487 ? 10 : value instanceof Integer ? 3 : value instanceof Byte ? 1 : value instanceof String ? 8 : 0;
		return actual == type;
	}

	public int method_10550(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public void method_10569(String key, int value) { values.put(key, value); }
	public void method_10556(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
	public String method_10558(String key) { return values.get(key) instanceof String s ? s : ""; }
	public void method_10582(String key, String value) { values.put(key, value); }
	public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 c ? c : new class_2487(); }
	public class_2520 method_10566(String key, class_2520 element) { return values.put(key, element) instanceof class_2520 old ? old : null; }
	public void method_10551(String key) { values.remove(key); }

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		values.forEach((k, v) -> copy.values.put(k, v instanceof class_2487 c ? c.method_10553() : v));
		return copy;
	}
}
