// Stand-in for Minecraft 1.20.1's ServerPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private final MinecraftServer server;
	private final class_2985 advancementTracker = new class_2985();
	public final String name;
	public class_3244 networkHandler;
	public int permissionLevel = 4;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world);
		this.server = server;
		this.name = name;
	}

	public class_3218 method_51469() { return (class_3218) world; }
	public class_2985 method_14236() { return advancementTracker; }
	@Override public class_2168 method_5671() { return new class_2168(server, this, permissionLevel); }

	/** What the game does when the player presses use with the item in that hand. */
	public class_1271<class_1799> interactItem(class_1268 hand) { return method_5998(hand).method_7909().method_7836(world, this, hand); }
}
