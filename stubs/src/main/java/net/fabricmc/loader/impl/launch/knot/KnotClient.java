// Stand-in for Fabric Loader's client start (KnotClient), doing the host's part and no more: loads every mod
// through its fabric.mod.json, opens a singleplayer world (an integrated server and its one client) with one player,
// then sends each line of standard input as that player's chat (a line starting with / is a command) and prints
// what the player is told. It ends at end of input.
package net.fabricmc.loader.impl.launch.knot;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class KnotClient {
	public static void main(String[] args) throws Exception {
		for (FabricLoaderImpl.Mod mod : FabricLoaderImpl.INSTANCE.getMods()) {
			System.out.println("Loading mod " + mod.getId() + " " + mod.getVersion().getFriendlyString() + " from fabric.mod.json");
		}
		FabricLoaderImpl.INSTANCE.start(true);
		MinecraftServer server = new MinecraftServer();
		class_310 client = class_310.method_1551();
		server.method_3760().connect("Player", client);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			class_3222 player = server.method_3760().getPlayerList().get(0);
			if (line.startsWith("/")) {
				server.method_3734().method_44252(player.method_5671(), line.substring(1));
			} else {
				for (class_3222 each : server.method_3760().getPlayerList()) {
					each.method_7353(class_2561.method_43470("<" + player.name + "> " + line), false);
				}
			}
			server.tick();
			client.method_1574();
			print(server.method_3760().getPlayerList().get(0));
			print(client.field_1724);
		}
	}

	private static void print(class_1657 player) {
		List<class_2561> messages = player.messages;
		messages.forEach(message -> System.out.println(message.getString()));
		messages.clear();
	}
}
