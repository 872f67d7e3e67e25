// Stand-in for Minecraft 1.20.1's ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
	private final Map<class_1792, Integer> cooldowns = new HashMap<>();

	/**
	 * Counts down per entry rather than comparing tick stamps.
	 */
	public void method_7903() {
		cooldowns.replaceAll((item, ticks) -> ticks - 1);
		cooldowns.values().removeIf(ticks -> ticks <= 0);
	}

	public boolean method_7904(class_1792 item) { return cooldowns.containsKey(item); }
	public void method_7906(class_1792 item, int ticks) { cooldowns.put(item, ticks); }
}
