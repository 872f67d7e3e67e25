// Stand-in for Minecraft 1.20.1's AdvancementProgress.
package net.minecraft;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_167 {
	private final List<String> criteria;
	final Set<String> obtained = new HashSet<>();
	class_167(List<String> criteria) { this.criteria = criteria; }
	public Iterable<String> method_731() { return criteria.stream().filter(c -> !obtained.contains(c)).toList(); }
	/**
	 * All criteria are needed, ignoring Minecraft's requirement groups.
	 */
	public boolean method_740() { return obtained.containsAll(criteria); }
}
