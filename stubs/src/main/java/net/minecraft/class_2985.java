// Stand-in for Minecraft 1.20.1's PlayerAdvancementTracker.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
	private final Map<class_161, class_167> progress = new HashMap<>();
	public class_167 method_12882(class_161 advancement) { return progress.computeIfAbsent(advancement, a -> new class_167(a.criteria())); }

	/**
	 * Only records the criterion; no rewards or announcement follow.
	 */
	public boolean method_12878(class_161 advancement, String criterion) {
		return advancement.criteria().contains(criterion) && method_12882(advancement).obtained.add(criterion);
	}
}
