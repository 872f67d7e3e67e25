// Stand-in for Minecraft 1.20.1's MinecraftServer.
package net.minecraft.server;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2989;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
	private final class_3218 overworld = new class_3218(this);
	private final class_2170 commandManager = new class_2170();
	private final class_3324 playerManager = new class_3324(this);
	private final class_2989 advancementLoader = new class_2989();

	public MinecraftServer() {
		CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), new class_7157(), class_2170.class_5364.INTEGRATED);
	}

	public class_3218 method_30002() { return overworld; }
	public class_2170 method_3734() { return commandManager; }
	public class_3324 method_3760() { return playerManager; }
	public class_2989 method_3851() { return advancementLoader; }

	/** The server console. */
	public class_2168 getCommandSource() { return new class_2168(this, null, 4); }
	/**
	 * Only ticks the overworld, always reporting spare time; the game's tick also runs other
	 * worlds and players.
	 */
	public void tick() { overworld.method_18765(() -> true); }
}
