/*
 * Test harness shared by every test class. Its static block sets the version API property and
 * starts the Fabric loader once for the whole JVM. Each instance builds a new server and
 * overworld, clears the client state that tests change, joins a player bound to the one static
 * client, and ticks once so the join sync arrives. Tests then drive time through tick, which runs
 * the server before the client on each tick.
 */
package com.zensavio;

import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the mod once as the game does (fabric.mod.json, mixins applied by the agent), then opens a
 * new singleplayer world for each test with the client's player joined.
 */
final class Game {
    /**
     * There is one client for the whole JVM, so each test sees what earlier tests left on it
     * unless the constructor or the test resets it.
     */
    static final class_310 CLIENT = class_310.method_1551();

    static {
        // Nothing here asks the real version API; a test that needs it starts the stand-in.
        System.setProperty("undertale_real_knife.version_api", "http://127.0.0.1:9");
        try {
            // Starting the loader here, before any server exists, registers the mod's content and
            // hooks ahead of the first Game instance.
            FabricLoaderImpl.INSTANCE.start(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3218 world = server.method_30002();
    final class_3222 player;

    /**
     * Clears the particles and the genocide timer left by earlier tests, because both live on the
     * shared client.
     */
    Game() {
        CLIENT.method_1574();
        CLIENT.particleManager.particles.clear();
        RealKnifeClient.genocideTimer = 0;
        player = server.method_3760().connect("Player", CLIENT);
        // One tick after joining delivers the join sync, so clientData holds the starting LOVE
        // values as soon as the constructor returns.
        tick(1);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
            // The server runs before the client within each tick, so packets sent on a tick are
            // handled by the client on that same tick.
            CLIENT.method_1574();
        }
    }

    class_1642 zombie(double x, double z) {
        class_1642 zombie = class_1299.ZOMBIE.method_5883(world);
        zombie.method_5814(x, 0, z);
        world.method_8649(zombie);
        return zombie;
    }

    static void hold(class_1657 player, int slot, class_1792 item) {
        player.method_31548().method_5447(slot, new class_1799(item));
    }

    /**
     * Reads an integer from the client player's persistent data, which the player mixin attaches
     * and the sync packets fill in.
     */
    static int clientData(String key) {
        return ((IPlayerDataSaver) CLIENT.field_1724).getPersistentData().method_10550(key);
    }

    static List<String> said(class_1657 player) {
        return player.messages.stream().map(class_2561::getString).toList();
    }

    <T extends class_1297> long count(Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).count();
    }
}
