// Stand-in for Minecraft 1.20.1's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 implements class_2172 {
	private final MinecraftServer server;
	private final class_1297 entity;
	private final int level;
	public final List<class_2561> output = new ArrayList<>();

	public class_2168(MinecraftServer server, class_1297 entity, int level) {
		this.server = server;
		this.entity = entity;
		this.level = level;
	}

	@Override public boolean method_9259(int required) { return level >= required; }
	public class_1297 method_9228() { return entity; }

	public class_3222 method_9207() throws CommandSyntaxException {
		if (entity instanceof class_3222 player) {
			return player;
		}
		throw new CommandSyntaxException("A player is required to run this command here");
	}

	/**
	 * The broadcastToOps flag is ignored in this stub, whereas Minecraft may also relay such
	 * feedback to operators.
	 */
	public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { tell(feedback.get()); }
	public void sendError(class_2561 message) { tell(message); }

	private void tell(class_2561 message) {
		if (entity instanceof class_1657 player) {
			player.method_7353(message, false);
		} else {
			output.add(message);
		}
	}
}
