/*
 * Checks once per client run, on the first join event, whether a newer release of this mod exists
 * for game version 1.20.1 on Fabric, and if so queues a clickable chat message. register installs
 * the join listener, and the static notified flag lets only the first join start a check.
 * checkForUpdate runs on a CompletableFuture worker thread: it reads the installed version,
 * fetches the project's version list, takes the first matching entry, compares versions with
 * Fabric's Version ordering and passes the message back through client.execute. Any exception ends
 * the check silently.
 */
package com.zensavio;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.fabricmc.loader.api.Version;
import net.minecraft.class_124;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2568;
import net.minecraft.class_2583;
import net.minecraft.class_310;
import net.minecraft.class_5250;

public class UpdateChecker {
	/**
	 * Set before the check runs, so a check that fails or finds nothing is not retried until the
	 * game restarts.
	 */
	private static boolean notified = false;

	public static void register() {
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			if (notified) return;
			notified = true;
			// Run asynchronously because httpClient.send blocks; calling it directly would stall
			// the join callback until the request finished.
			CompletableFuture.runAsync(() -> checkForUpdate(client));
		});
	}

	private static void checkForUpdate(class_310 client) {
		try {
			// orElseThrow throws if the mod id is not loaded, and the outer catch turns that into
			// a silent return.
			ModContainer mod = FabricLoader.getInstance().getModContainer(RealKnifeMod.MOD_ID).orElseThrow();
			String currentVersion = mod.getMetadata().getVersion().getFriendlyString();

			HttpClient httpClient = HttpClient.newHttpClient();
			// The base URL defaults to the Modrinth API host unless the
			// undertale_real_knife.version_api system property supplies another base, to which the
			// same path is appended.
			HttpRequest request = HttpRequest.newBuilder()
					.uri(URI.create(System.getProperty("undertale_real_knife.version_api", "https://api.modrinth.com") + "/v2/project/eHi5mOak/version"))
					.header("User-Agent", "RealKnife-Mod/" + currentVersion)
					.GET()
					.build();

			HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
			// Any status other than 200, including redirects, ends the check quietly.
			if (response.statusCode() != 200) return;

			// The body must be a JSON array; anything else throws from getAsJsonArray into the
			// catch.
			JsonArray versions = JsonParser.parseString(response.body()).getAsJsonArray();

			String latestVersion = null;
			// Picks the first entry in array order listing both "1.20.1" and "fabric"; later
			// entries are never examined, even if their version number is higher.
			for (JsonElement elem : versions) {
				JsonObject version = elem.getAsJsonObject();
				// If an entry lacks game_versions or loaders, these are null and the loops below
				// throw, which abandons the whole check rather than skipping that entry.
				JsonArray gameVersions = version.getAsJsonArray("game_versions");
				JsonArray loaders = version.getAsJsonArray("loaders");

				boolean supports1201 = false;
				boolean isFabric = false;
				for (JsonElement gv : gameVersions) {
					if (gv.getAsString().equals("1.20.1")) supports1201 = true;
				}
				for (JsonElement l : loaders) {
					if (l.getAsString().equals("fabric")) isFabric = true;
				}

				if (supports1201 && isFabric) {
					latestVersion = version.get("version_number").getAsString();
					break;
				}
			}

			if (latestVersion == null) return;

			// Either string failing Fabric's version parsing throws and is swallowed by the catch.
			Version current = Version.parse(currentVersion);
			Version latest = Version.parse(latestVersion);

			// Only a strictly newer release triggers the message; an equal or older remote version
			// stays silent.
			if (latest.compareTo(current) > 0) {
				class_5250 linkText = class_2561.method_43470("[" + latestVersion + "]")
						.method_10862(class_2583.field_24360
								.method_10977(class_124.field_1075)
								.method_30938(true)
								.method_10958(new class_2558(class_2558.class_2559.field_11749,
										"https://modrinth.com/mod/real-knife-undertale"))
								.method_10949(new class_2568(class_2568.class_5247.field_24342,
										class_2561.method_43470("Click here to download!"))));

				class_5250 finalMessage = class_2561.method_43470("A new version of Real Knife is available! ")
						.method_27692(class_124.field_1054)
						.method_10852(linkText);

				// The send is queued with client.execute rather than made here, because this code
				// is on the async worker thread.
				if (client.field_1724 != null) {
					client.execute(() -> client.field_1724.method_7353(finalMessage, false));
				}
			}
		} catch (Exception ignored) {}
	}
}
