// Stand-in for Minecraft 1.20.1's PacketByteBuf.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
	private final ArrayDeque<Integer> ints = new ArrayDeque<>();

	public class_2540 writeInt(int value) {
		ints.add(value);
		return this;
	}

	/**
	 * Empty reads throw NoSuchElementException, not Netty's IndexOutOfBoundsException.
	 */
	public int readInt() { return ints.remove(); }
}
