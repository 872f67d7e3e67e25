// Stand-in for Minecraft 1.20.1's PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
	private static final PacketSender SENDER = new PacketSender() {
	};
	private final MinecraftServer server;
	private final List<class_3222> players = new ArrayList<>();
	public class_3324(MinecraftServer server) { this.server = server; }
	public List<class_3222> getPlayerList() { return players; }

	/** A player joins; with a client, it is that client's player. */
	public class_3222 connect(String name, class_310 client) {
		class_3222 player = new class_3222(server, server.method_30002(), name);
		player.networkHandler = new class_3244(player, client);
		players.add(player);
		server.method_30002().method_8649(player);
		if (client != null) {
			client.server = server;
			client.world = new class_638();
			client.field_1724 = new class_746(client.world);
		}
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.networkHandler, SENDER, server);
		if (client != null) {
			ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(client.networkHandler, SENDER, client);
		}
		return player;
	}

	public class_3222 method_14556(class_3222 oldPlayer, boolean alive) {
		players.remove(oldPlayer);
		oldPlayer.method_31472();
		// The new player always stays in the old player's world, whereas Minecraft picks the
		// respawn dimension.
		class_3222 player = new class_3222(server, oldPlayer.method_51469(), oldPlayer.name);
		player.networkHandler = oldPlayer.networkHandler;
		player.networkHandler.field_14140 = player;
		// No vanilla data is copied from the old player here; only COPY_FROM listeners carry
		// anything over.
		ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, player, alive);
		players.add(player);
		player.method_51469().method_8649(player);
		class_310 client = player.networkHandler.client;
		if (client != null) {
			client.field_1724 = new class_746(client.world);
		}
		ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, alive);
		return player;
	}
}
