// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
	public class_3222 field_14140;
	/**
	 * client and sentChannels exist only here.
	 */
	public final class_310 client;
	public final List<class_2960> sentChannels = new ArrayList<>();

	public class_3244(class_3222 player, class_310 client) {
		this.field_14140 = player;
		this.client = client;
	}
}
