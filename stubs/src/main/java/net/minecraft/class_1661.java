// Stand-in for Minecraft 1.20.1's PlayerInventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	private final class_1799[] stacks = new class_1799[41];
	private final class_1657 player;
	public int selectedSlot;

	public class_1661(class_1657 player) {
		this.player = player;
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int method_5439() { return stacks.length; }
	public class_1799 method_5438(int slot) { return stacks[slot]; }
	public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
	public class_1799 method_7391() { return stacks[selectedSlot]; }

	public int method_7376() {
		for (int i = 0; i < 36; i++) {
			if (stacks[i].method_7960()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Unlike Minecraft, stacks never merge into matching ones; the whole stack takes the first
	 * empty main slot or fails.
	 */
	public boolean method_7394(class_1799 stack) {
		int slot = method_7376();
		if (slot < 0) {
			return false;
		}
		stacks[slot] = stack;
		return true;
	}

	/** Each stack is ticked with its index inside its own list: main 0..35, armor 0..3, offhand 0. */
	public void method_7381() {
		for (int i = 0; i < stacks.length; i++) {
			int slot = i < 36 ? i : i < 40 ? i - 36 : 0;
			if (!stacks[i].method_7960()) {
				stacks[i].method_7909().method_7888(stacks[i], player.method_37908(), player, slot, slot == selectedSlot);
			}
		}
	}

	public void method_7388() {
		for (int i = 0; i < stacks.length; i++) {
			if (!stacks[i].method_7960()) {
				player.method_7328(stacks[i], true);
				stacks[i] = class_1799.field_8037;
			}
		}
	}
}
