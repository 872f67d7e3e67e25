/*
 * Checks LoveManager's LOVE level and experience rules, its command and sync, and how it keeps
 * data across death and saving. Kills by a player add experience and can raise the level, with
 * extra experience carried into the next level, up to a cap at LOVE 20. The setlove command is
 * limited by range and permission. LOVE, exp and the real knife survive a death and respawn, and
 * LOVE is written to and read back from the player's NBT through the player mixin.
 */
package com.zensavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class LoveTest {
    private final Game game = new Game();
    private final class_3222 player = game.player;

    /**
     * Compares LOVE and exp as a pair, so a failure message shows both values together.
     */
    private void assertLove(int love, int exp, class_3222 who) {
        assertEquals(List.of(love, exp), List.of(LoveManager.getLove(who), LoveManager.getExp(who)));
    }

    @Test
    void aKillByAPlayerRaisesLoveAndTheClientSeesIt() {
        // A player-caused kill of a full-health zombie takes LOVE from 1 to 2 with no exp left
        // over, and posts one message and one sound.
        game.zombie(2, 0).method_5643(player.method_48923().method_48802(player), 999);
        assertLove(2, 0, player);
        assertEquals(List.of("Your LOVE increased."), Game.said(player));
        assertEquals(1, game.world.sounds.stream().filter(s -> s == RealKnifeMod.LOVE_UP_EVENT).count());
        // The server value reaches the client's persistent data only after a tick.
        game.tick(1);
        assertEquals(2, Game.clientData(LoveManager.LOVE_KEY));
    }

    @Test
    void experienceCarriesOverLevelsStopsAtTheCapAndComesOnlyFromPlayers() {
        // Starting from LOVE 1, 70 exp pays 20 for level 1 and 40 for level 2, which leaves LOVE 3
        // with 70 − 20 − 40 = 10 exp; two level-ups still post only one message.
        LoveManager.addExperience(player, 70);
        assertLove(3, 10, player);
        assertEquals(1, player.messages.size());

        // This zombie reports a maximum health of 0.4, and its kill still adds one exp (10 → 11).
        class_1642 tiny = new class_1642(class_1299.ZOMBIE, game.world) {
            @Override
            public float method_6063() {
                return 0.4f;
            }
        };
        LoveManager.addKillExperience(player, tiny);
        assertLove(3, 11, player);

        LoveManager.setLove(player, 19);
        // A huge amount of exp stops at LOVE 20 with exp reset to 0, and later kills add nothing.
        LoveManager.addExperience(player, 100_000);
        assertLove(20, 0, player);
        LoveManager.addKillExperience(player, game.zombie(0, 0));
        assertLove(20, 0, player);

        LoveManager.setLove(player, 1);
        class_1642 killer = game.zombie(1, 0);
        // Damage whose source is another zombie leaves the player's LOVE and exp unchanged.
        game.zombie(2, 0).method_5643(new class_1282("mob", killer), 999);
        assertLove(1, 0, player);
    }

    @Test
    void setloveSetsTheLevelForAPlayerOfLevelTwo() {
        game.server.method_3734().method_44252(player.method_5671(), "setlove 7");
        assertEquals(List.of("LOVE set to 7"), Game.said(player));
        game.tick(1);
        assertEquals(List.of(7, 0), List.of(Game.clientData(LoveManager.LOVE_KEY), Game.clientData(LoveManager.EXP_KEY)));

        game.server.method_3734().method_44252(player.method_5671(), "setlove 25");
        game.server.method_3734().method_44252(player.method_5671(), "setlove 0");
        // A command source at permission level 1 gets Unknown command, so setlove needs a higher
        // level.
        game.server.method_3734().method_44252(new class_2168(game.server, player, 1), "setlove 5");
        assertEquals(List.of("LOVE set to 7", "Integer must not be more than 20, found 25",
            "Integer must not be less than 1, found 0", "Unknown command"), Game.said(player));

        class_2168 console = game.server.getCommandSource();
        // From the console the command returns 0, reports that a player is required and leaves
        // LOVE at 7.
        assertEquals(0, game.server.method_3734().method_44252(console, "setlove 5"));
        assertTrue(console.output.get(0).getString().contains("player is required"));
        assertEquals(7, LoveManager.getLove(player));
    }

    @Test
    void joiningSendsLoveExpAndRequiredExp() {
        assertEquals(List.of(1, 0, 20), List.of(Game.clientData(LoveManager.LOVE_KEY),
            Game.clientData(LoveManager.EXP_KEY), Game.clientData("undertale_required_exp")));
    }

    @Test
    void loveExpAndTheRealKnifeSurviveDeath() {
        // LOVE 5 with 7 exp is set up, then the real knife goes in slot 0 and the toy knife in
        // slot 1, before the player dies.
        LoveManager.setLove(player, 5);
        LoveManager.addExperience(player, 7);
        Game.hold(player, 0, RealKnifeMod.REAL_KNIFE);
        Game.hold(player, 1, RealKnifeMod.TOY_KNIFE);
        player.method_5643(player.method_48923().method_48831(), 999);
        List<class_1799> dropped = game.world.getEntities().stream()
            .filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).getStack()).toList();
        // Only the toy knife drops; the real knife is held in the player's data while the player
        // is dead.
        assertEquals(1, dropped.size());
        assertTrue(dropped.get(0).method_31574(RealKnifeMod.TOY_KNIFE));

        class_3222 respawned = game.server.method_3760().method_14556(player, false);
        assertLove(5, 7, respawned);
        assertTrue(respawned.method_31548().method_5438(0).method_31574(RealKnifeMod.REAL_KNIFE));
        // On respawn the knife comes back in slot 0 and the stored key is removed, so it cannot be
        // restored a second time.
        assertFalse(LoveManager.getData(respawned).method_10545(LoveManager.SOULBOUND_KNIFE_KEY));
        game.tick(1);
        assertEquals(5, Game.clientData(LoveManager.LOVE_KEY));
    }

    @Test
    void aRestoredKnifeIsDroppedWhenTheInventoryIsFull() {
        for (int slot = 0; slot < 36; slot++) {
            Game.hold(player, slot, RealKnifeMod.TOY_KNIFE);
        }
        // With all 36 main slots full, the stored knife cannot go back into the inventory.
        LoveManager.getData(player).method_10566(LoveManager.SOULBOUND_KNIFE_KEY, new class_1799(RealKnifeMod.REAL_KNIFE).method_7953(new class_2487()));
        LoveManager.restoreSoulboundKnife(player);
        // The second call finds no stored knife, so exactly one item entity exists in the world.
        LoveManager.restoreSoulboundKnife(player);
        assertEquals(1, game.count(class_1542.class));
        assertTrue(((class_1542) game.world.getEntities().get(1)).getStack().method_31574(RealKnifeMod.REAL_KNIFE));
    }

    @Test
    void loveIsSavedWithThePlayer() {
        LoveManager.setLove(player, 9);
        LoveManager.addExperience(player, 100);
        // The save writes the mod's compound into the NBT, and loading it into a new player
        // restores LOVE 9 with 100 exp.
        class_2487 saved = player.method_5647(new class_2487());
        class_3222 loaded = new class_3222(game.server, game.world, "Loaded");
        loaded.method_5651(saved);
        assertLove(9, 100, loaded);
    }
}
