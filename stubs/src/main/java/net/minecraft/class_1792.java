// Stand-in for Minecraft 1.20.1's Item.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

public class class_1792 implements class_1935 {
	private final int maxCount;
	private final boolean fireproof;
	protected int maxDamage;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
		this.fireproof = settings.fireproof;
	}

	@Override public class_1792 asItem() { return this; }
	public int getMaxCount() { return maxCount; }
	public boolean isFireproof() { return fireproof; }

	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return new class_1271<>(false, user.method_5998(hand));
	}

	public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {}
	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) { return ImmutableMultimap.of(); }
	public boolean method_7846() { return maxDamage > 0; }
	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {}
	public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {}

	public class_2561 method_7864(class_1799 stack) {
		class_2960 id = class_7923.field_41178.getId(this);
		return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
	}

	public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return false; }
	public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) { return false; }
	public int method_7881(class_1799 stack) { return 0; }
	public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return true; }
	public boolean method_7886(class_1799 stack) { return false; }
	public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {}

	/**
	 * Only stack size and fireproofing are held here; maximum damage comes from subclasses, unlike
	 * Minecraft's Settings.
	 */
	public static class class_1793 {
		public int maxCount = 64;
		public boolean fireproof;
	}
}
