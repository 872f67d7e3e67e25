/*
 * Drives the client side of the mod through the shared Game harness: particles spawned by server
 * actions, the knife's item model switch, the thrown-knife renderer, the genocide overlay, the
 * LOVE HUD and the update notice. Each test acts on the server or on LoveManager, advances ticks
 * so that server packets reach the static client, and then inspects what the client recorded: its
 * particle list, HUD draws, sounds or chat messages. Client state outlives each test, so anything
 * a test changes on it, such as the options flag or the version API property, is set back before
 * the test ends.
 */
package com.zensavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.modrinth.api.VersionApiServer;
import com.sun.net.httpserver.HttpServer;
import com.zensavio.entity.KnifeProjectileEntity;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_4003;
import net.minecraft.class_4587;
import net.minecraft.class_5272;
import net.minecraft.class_5617;
import net.minecraft.class_703;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest {
    /**
     * Only draws with these two textures are picked out of the HUD output; every other draw is
     * ignored by the filters below.
     */
    private static final class_2960 HUD_LV = new class_2960(RealKnifeMod.MOD_ID, "textures/gui/hud_lv.png");
    private static final class_2960 GENOCIDE_BG = new class_2960(RealKnifeMod.MOD_ID, "textures/gui/genocide_bg.png");
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh server and
     * world, while Game.CLIENT stays shared.
     */
    private final Game game = new Game();
    private final class_3222 player = game.player;

    /**
     * Builds the classpath location /assets/<namespace>/<folder>/<path><suffix> and fails the test
     * if nothing is there. For example, sprite chara_sweep with folder textures/particle and
     * suffix .png gives /assets/<mod id>/textures/particle/chara_sweep.png.
     */
    private static String resource(class_2960 id, String folder, String suffix) {
        String path = "/assets/" + id.method_12836() + "/" + folder + "/" + id.method_12832() + suffix;
        assertNotNull(ClientTest.class.getResource(path), path);
        return path;
    }

    /**
     * Takes the first client particle of the given class, so orElseThrow fails the test when none
     * was spawned. It checks the sprite id, the texture file and a fixed brightness, then ticks
     * the particle until it reports dead. Each pass of the loop is one method_3070 call, so a
     * particle alive for 6 ticks makes ticks end at 6.
     */
    private static void assertParticle(Class<?> type, String name, int maxAge) {
        class_703 particle = Game.CLIENT.particleManager.particles.stream().filter(type::isInstance).findFirst().orElseThrow();
        class_2960 sprite = ((class_4003) particle).getSprite().id();
        assertEquals(new class_2960(RealKnifeMod.MOD_ID, name), sprite);
        resource(sprite, "textures/particle", ".png");
        assertEquals(0xF000F0, particle.method_3068(0));
        int ticks = 0;
        for (; particle.method_3086(); ticks++) {
            particle.method_3070();
        }
        assertEquals(maxAge, ticks);
    }

    @Test
    void serverParticlesAppearThroughTheirFactoriesAndExpire() {
        // The attacker joins with no client, so the particles that reach Game.CLIENT come from the
        // server broadcasting what happens near the client's player.
        class_3222 attacker = game.server.method_3760().connect("Attacker", null);
        Game.hold(attacker, 0, RealKnifeMod.REAL_KNIFE);
        attacker.method_7324(game.zombie(1, 0));
        // One tick lets the server send the particles and lets the client spawn them through its
        // factories.
        game.tick(1);
        assertParticle(CharaSweepParticle.class, "chara_sweep", 6);
        assertParticle(CharaDamageParticle.class, "chara_damage", 25);
        // A charge started with a zombie 5 blocks away is given 10 ticks, enough for at least one
        // warning mark to be spawned.
        Game.hold(player, 0, RealKnifeMod.REAL_KNIFE);
        game.zombie(5, 0);
        player.interactItem(class_1268.field_5808);
        game.tick(10);
        assertParticle(WarningMarkParticle.class, "warning_mark", 10);
    }

    @Test
    void theRealKnifeModelSwitchesToItsThreeDimensionalModel() throws Exception {
        class_2960 predicate = new class_2960(RealKnifeMod.MOD_ID, "render_3d");
        class_1799 knife = new class_1799(RealKnifeMod.REAL_KNIFE);
        // The render_3d predicate must return 1.0 even with a null world and entity, since the
        // model override below matches on that exact value.
        assertEquals(1.0f, class_5272.get(RealKnifeMod.REAL_KNIFE, predicate).unclampedCall(knife, null, null, 0));
        String path = resource(new class_2960(RealKnifeMod.MOD_ID, "item/real_knife"), "models", ".json");
        JsonObject model = JsonParser.parseReader(new InputStreamReader(ClientTest.class.getResourceAsStream(path))).getAsJsonObject();
        // Only the first override is read, so the render_3d entry must stay first in the model's
        // overrides list.
        JsonObject override = model.getAsJsonArray("overrides").get(0).getAsJsonObject();
        assertEquals(1, override.getAsJsonObject("predicate").get(predicate.toString()).getAsInt());
        // The override's model string is read as an identifier and resolved under models/, so it
        // must name a model file that exists.
        path = resource(new class_2960(override.get("model").getAsString()), "models", ".json");
        // Under an item/generated parent the game bakes only layer textures and drops the elements.
        JsonObject model3d = JsonParser.parseReader(new InputStreamReader(ClientTest.class.getResourceAsStream(path))).getAsJsonObject();
        assertTrue(model3d.has("elements") && !model3d.has("parent"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void aThrownKnifeIsDrawnAsTheRealKnifeTurnedAndScaled() {
        // This item renderer records each draw in its rendered list instead of drawing, and that
        // list is what the assertions read.
        class_918 items = new class_918();
        class_897<KnifeProjectileEntity> renderer = (class_897<KnifeProjectileEntity>) EntityRendererRegistry.get(RealKnifeMod.KNIFE_PROJECTILE)
            .create(new class_5617.class_5618(items));
        KnifeProjectileEntity knife = new KnifeProjectileEntity(game.world, player);
        // Current yaw 90 and pitch 30, previous yaw 80 and pitch 20: at partial tick 0.5 the
        // renderer should use yaw 80 + 0.5 × 10 = 85 and pitch 20 + 0.5 × 10 = 25.
        knife.method_36456(90);
        knife.method_36457(30);
        knife.field_5982 = 80;
        knife.field_6004 = 20;
        class_4587 matrices = new class_4587();
        renderer.method_3936(knife, 0, 0.5f, matrices, null, 0);
        class_918.Rendered drawn = items.rendered.get(0);
        assertTrue(drawn.stack().method_31574(RealKnifeMod.REAL_KNIFE));
        assertEquals(class_811.field_4319, drawn.mode());
        // The expected transform turns by yaw minus 180 (85 − 180 = −95) on the first axis, then
        // by the pitch of 25 on the second, then scales by 0.6; the comparison allows a tolerance
        // of 1e-5.
        Matrix4f expected = new Matrix4f().rotate(class_7833.field_40716.rotationDegrees(85 - 180))
            .rotate(class_7833.field_40714.rotationDegrees(25)).scale(0.6f);
        assertTrue(expected.equals(drawn.matrix(), 1e-5f));
        // The matrix stack must be back to a single identity entry, so each push in the renderer
        // needs a matching pop.
        assertTrue(matrices.isEmpty() && matrices.peek().equals(new Matrix4f()));
    }

    @Test
    void theGenocidePacketShakesAFullScreenOverlayForSixtyTicks() {
        class_3222 attacker = game.server.method_3760().connect("Attacker", null);
        Game.hold(attacker, 0, RealKnifeMod.REAL_KNIFE);
        // Only the struck player is connected to Game.CLIENT, so the jumpscare sound it plays is
        // the client's reaction to the genocide packet.
        attacker.method_7324(player);
        game.tick(1);
        assertTrue(Game.CLIENT.field_1724.sounds.contains(RealKnifeMod.JUMPSCARE_HIT_EVENT));
        Set<Integer> shakes = new HashSet<>();
        // The overlay is checked before each tick: it is drawn once per frame for ticks 1 to 59
        // and is gone at tick 60.
        for (int tick = 1; tick <= 60; tick++) {
            List<class_332.Draw> overlay = Game.CLIENT.renderHud(320, 240).draws.stream()
                .filter(d -> GENOCIDE_BG.equals(d.texture())).toList();
            assertEquals(tick < 60 ? 1 : 0, overlay.size());
            for (class_332.Draw draw : overlay) {
                // On a 320 × 240 screen the overlay is 420 × 340, 50 pixels larger on every side,
                // so its resting offset is −50 and the shake keeps it within ±15, between −65 and
                // −35.
                assertTrue(draw.x() >= -65 && draw.x() <= -35 && draw.y() >= -65 && draw.y() <= -35);
                assertEquals(List.of(420, 340), List.of(draw.width(), draw.height()));
                shakes.add(draw.x());
            }
            game.tick(1);
        }
        // More than one distinct x offset across the 59 frames shows the overlay moves rather than
        // sitting at a single offset.
        assertTrue(shakes.size() > 1);
    }

    @Test
    void theHudDrawsLoveAndProgressFromTheSync() {
        // At LOVE 3 with 10 exp, the HUD should show two sprites from hud_lv at y 225 and then the
        // progress text 10/60 just above them at y 215; 60 is the exp that LOVE 3 needs.
        LoveManager.setLove(player, 3);
        LoveManager.addExperience(player, 10);
        game.tick(1);
        List<class_332.Draw> draws = Game.CLIENT.renderHud(320, 240).draws;
        assertEquals(List.of(new class_332.Draw(HUD_LV, null, 260, 225, 0, 0, 11, 7, 0),
            new class_332.Draw(HUD_LV, null, 274, 225, 33, 0, 11, 7, 0)), draws.subList(0, 2));
        assertEquals(List.of("10/60", 260, 215), List.of(draws.get(2).text().getString(), draws.get(2).x(), draws.get(2).y()));

        // At LOVE 20 the draw count falls to two, with no progress text added after the sprites.
        LoveManager.setLove(player, 20);
        game.tick(1);
        assertEquals(2, Game.CLIENT.renderHud(320, 240).draws.size());
        // With this options flag set the HUD draws nothing. It is cleared again because CLIENT is
        // shared with every later test.
        Game.CLIENT.field_1690.field_1842 = true;
        assertTrue(Game.CLIENT.renderHud(320, 240).draws.isEmpty());
        Game.CLIENT.field_1690.field_1842 = false;
    }

    /**
     * Builds one JSON version entry with a single game version and a single loader, in the shape
     * the version API server returns inside a list.
     */
    private static String entry(String version, String game, String loader) {
        return "{\"version_number\":\"" + version + "\",\"game_versions\":[\"" + game + "\"],\"loaders\":[\"" + loader + "\"]}";
    }

    /** Joins a world, in a new game session or not, and gives the update check time to answer. */
    private static List<class_2561> join(boolean newSession) throws Exception {
        // The static notified flag is kept only when the join is not a new session, so a new
        // session makes the checker free to notify again.
        Field notified = UpdateChecker.class.getDeclaredField("notified");
        notified.setAccessible(true);
        notified.setBoolean(null, notified.getBoolean(null) && !newSession);
        new Game();
        // Polls for up to 150 × 20 ms = 3 s, ticking the client each time so a reply delivered on
        // the client thread can post its chat message; the loop stops early once a message
        // appears.
        for (int i = 0; i < 150 && Game.CLIENT.field_1724.messages.isEmpty(); i++) {
            Thread.sleep(20);
            Game.CLIENT.method_1574();
        }
        return Game.CLIENT.field_1724.messages;
    }

    @Test
    void anUpdateIsShownOnlyForAStrictlyNewerFabricBuildOncePerSession() throws Exception {
        // The temp file is served under this project key, so rewriting the file changes what the
        // checker reads on its next join.
        Path list = Files.createTempFile("versions", ".json");
        Map<String, Path> projects = new HashMap<>(Map.of("eHi5mOak", list));
        // Port 0 lets the system pick a free port, and the property then points the update checker
        // at that port on the loopback address.
        HttpServer api = VersionApiServer.start(0, projects);
        System.setProperty("undertale_real_knife.version_api", "http://127.0.0.1:" + api.getAddress().getPort());
        try {
            // Each of these entries stays silent: a version not newer than the running one, a
            // newer one for game 1.20.2, and a newer one for the forge loader.
            for (String silent : List.of(entry("1.0.0", "1.20.1", "fabric"), entry("2.0.0", "1.20.2", "fabric"), entry("2.0.0", "1.20.1", "forge"))) {
                Files.writeString(list, "[" + silent + "]");
                assertTrue(join(true).isEmpty(), silent);
            }
            // With both 2.0.0 and 3.0.0 matching, the message names 2.0.0, the first matching
            // entry in the list, not the higher number.
            Files.writeString(list, "[" + entry("2.0.0", "1.20.1", "fabric") + "," + entry("3.0.0", "1.20.1", "fabric") + "]");
            List<class_2561> shown = join(true);
            assertEquals("A new version of Real Knife is available! [2.0.0]", shown.get(0).getString());
            assertEquals(class_124.field_1054, shown.get(0).method_10866().color());
            class_2583 link = shown.get(0).method_10855().get(0).method_10866();
            assertEquals(List.of(class_124.field_1075, true), List.of(link.color(), link.underlined()));
            assertTrue(link.clickEvent().value().startsWith("https://modrinth.com/mod/"));
            // A join in the same session shows nothing, because notified is still set from the
            // join above.
            assertTrue(join(false).isEmpty());
            // With the project gone from the server, even a new session gets no message.
            projects.clear();
            assertTrue(join(true).isEmpty());
        } finally {
            api.stop(0);
            // Sets the property back to the unreachable local address that Game sets, so later
            // tests never reach this server once it has stopped.
            System.setProperty("undertale_real_knife.version_api", "http://127.0.0.1:9");
        }
    }
}
