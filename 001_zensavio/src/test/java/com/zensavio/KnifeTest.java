/*
 * Exercises the three knife items on the server side. The covered paths are the real knife's melee
 * kill and genocide packet, the parry of incoming projectiles, the charged throw with its
 * warnings, target limit and cooldown, the homing knife entity, the weaker toy knife and dagger,
 * their awakening into the real knife at LOVE 20, and translated text. Each test builds a fresh
 * Game, places items in inventory slots, spawns zombies at fixed offsets from the player at the
 * origin, then advances ticks and inspects the world's recorded sounds and particles, entity
 * counts, chat messages and cooldowns.
 */
package com.zensavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zensavio.entity.KnifeProjectileEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class KnifeTest {
    /**
     * Arrows given this tag are left alone by the parry, as the tagged arrow below shows.
     */
    private static final String PARRY_TAG = "undertale_real_knife_parry_targeted";
    private final Game game = new Game();
    private final class_3222 player = game.player;

    /**
     * Spawns an arrow at (x, 1, 0) moving along x. With the player at the origin, a positive x and
     * a negative velocity head toward the player, and a matching sign heads away.
     */
    private class_1667 arrow(double x, double velocityX) {
        class_1667 arrow = class_1299.ARROW.method_5883(game.world);
        arrow.method_5814(x, 1, 0);
        arrow.method_18800(velocityX, 0, 0);
        arrow.method_5875(true);
        game.world.method_8649(arrow);
        return arrow;
    }

    @Test
    void aRealKnifeHitKillsAndOnlyTheStruckPlayerGetsTheGenocidePacket() {
        // The attacker joins without a client, so only the player bound to Game.CLIENT can receive
        // a packet that reaches the client.
        class_3222 attacker = game.server.method_3760().connect("Attacker", null);
        Game.hold(attacker, 0, RealKnifeMod.REAL_KNIFE);
        class_1642 zombie = game.zombie(1, 0);
        attacker.method_7324(zombie);
        attacker.method_7324(player);
        assertFalse(zombie.method_5805());
        assertFalse(player.method_5805());
        assertTrue(game.world.sounds.contains(RealKnifeMod.CHARA_HIT_EVENT));
        assertTrue(game.world.particles.containsAll(List.of(RealKnifeMod.CHARA_SWEEP, RealKnifeMod.CHARA_DAMAGE)));
        // The genocide packet goes only to the player who was struck, never to the attacker who
        // swung the knife.
        assertTrue(player.networkHandler.sentChannels.contains(RealKnifeMod.GENOCIDE_PACKET));
        assertFalse(attacker.networkHandler.sentChannels.contains(RealKnifeMod.GENOCIDE_PACKET));

        class_1799 knife = new class_1799(RealKnifeMod.REAL_KNIFE);
        assertEquals("AA Real Knife AA", knife.method_7964().getString());
        assertTrue(knife.method_7909().method_7886(knife));
        assertTrue(RealKnifeMod.REAL_KNIFE.method_7844(null).isEmpty());
    }

    @Test
    void theRealKnifeParriesOnlyIncomingUntaggedProjectiles() {
        // The knife sits in slot 5 rather than the selected slot 0, and the parry still fires from
        // there.
        Game.hold(player, 5, RealKnifeMod.REAL_KNIFE);
        // One arrow at x = 4 flies away from the player, and one tagged arrow at x = −4 flies
        // toward it; neither may trigger a parry knife.
        class_1667 away = arrow(4, 0.5);
        class_1667 tagged = arrow(-4, 0.5);
        tagged.method_5780(PARRY_TAG);
        game.tick(1);
        assertEquals(0, game.count(KnifeProjectileEntity.class));
        tagged.method_31472();
        away.method_31472();

        class_1667 incoming = arrow(4, -0.5);
        game.tick(1);
        // One tick after an untagged arrow starts toward the player, exactly one knife projectile
        // has been spawned to meet it.
        assertEquals(1, game.count(KnifeProjectileEntity.class));
        game.tick(3);
        assertTrue(incoming.method_31481());
        // After three more ticks the arrow is removed and the player still has 20 health, so the
        // arrow never landed.
        assertEquals(20.0f, player.method_6032());
        assertTrue(incoming.method_5752().isEmpty());
        assertTrue(game.world.sounds.contains(RealKnifeMod.KNIFE_FLY_EVENT));
    }

    @Test
    void aChargedThrowWarnsThenSendsOneKnifePerTarget() {
        Game.hold(player, 0, RealKnifeMod.REAL_KNIFE);
        // Three zombies stand 5 blocks away on three sides, so a throw has three targets.
        game.zombie(5, 0);
        game.zombie(0, 5);
        game.zombie(-5, 0);
        assertTrue(player.interactItem(class_1268.field_5808).accepted);
        game.tick(20);
        // After 20 ticks of charging there were two warnings, and with three targets that gives
        // six warning marks.
        assertEquals(2, game.world.sounds.stream().filter(s -> s == RealKnifeMod.WARNING_EVENT).count());
        assertEquals(6, game.world.particles.stream().filter(p -> p == RealKnifeMod.WARNING_MARK).count());
        player.method_6075();
        // Releasing the charge spawns one knife for each of the three targets, posts one chat line
        // and starts the item cooldown.
        assertEquals(3, game.count(KnifeProjectileEntity.class));
        assertEquals(List.of("That was fun."), Game.said(player));
        assertTrue(player.method_7357().method_7904(RealKnifeMod.REAL_KNIFE));
    }

    @Test
    void aShortChargeDoesNothingNobodyComesAndTheCooldownRefusesUse() {
        Game.hold(player, 0, RealKnifeMod.REAL_KNIFE);
        // Released after 10 ticks, the charge is too short to throw, and it leaves no cooldown and
        // no message.
        player.interactItem(class_1268.field_5808);
        game.tick(10);
        player.method_6075();
        assertFalse(player.method_7357().method_7904(RealKnifeMod.REAL_KNIFE));
        assertTrue(player.messages.isEmpty());

        // A 15-tick charge is long enough; with no targets nearby it posts the nobody-came line
        // and still starts the cooldown.
        player.interactItem(class_1268.field_5808);
        game.tick(15);
        player.method_6075();
        assertEquals(List.of("But nobody came."), Game.said(player));
        // During the cooldown use is refused and no charge starts; 40 ticks later use is accepted
        // again.
        assertFalse(player.interactItem(class_1268.field_5808).accepted);
        assertFalse(player.method_6115());
        game.tick(40);
        assertTrue(player.interactItem(class_1268.field_5808).accepted);
    }

    @Test
    void aThrowTakesAtMostFourteenTargetsClosestFirst() {
        Game.hold(player, 0, RealKnifeMod.REAL_KNIFE);
        List<class_1642> near = new ArrayList<>();
        // Places 14 zombies on a circle of radius 11, one every π/7 radians around the player.
        for (int i = 0; i < 14; i++) {
            near.add(game.zombie(11 * Math.cos(i * Math.PI / 7), 11 * Math.sin(i * Math.PI / 7)));
        }
        // The two extra zombies stand about 19.8 blocks away (√(14² + 14²)), farther than all 14
        // on the circle, so they are the ones left out when a throw takes 14 targets.
        List<class_1642> far = List.of(game.zombie(14, 14), game.zombie(-14, -14));
        player.interactItem(class_1268.field_5808);
        game.tick(15);
        player.method_6075();
        assertEquals(14, game.count(KnifeProjectileEntity.class));
        game.tick(40);
        assertTrue(near.stream().noneMatch(class_1642::method_5805));
        assertTrue(far.stream().allMatch(class_1642::method_5805));
    }

    @Test
    void aThrownKnifeHoversThenKillsAroundItsTargetForItsOwner() {
        class_1642 target = game.zombie(3, 0);
        class_1642 beside = game.zombie(5, 0);
        // The knife is built directly with the player as owner and a homing target 3 blocks away,
        // without any throw.
        KnifeProjectileEntity knife = new KnifeProjectileEntity(game.world, player);
        knife.setHomingTarget(target);
        game.world.method_8649(knife);
        // The target is still alive after 16 ticks and dead after 20, so the knife waits a while
        // before it strikes.
        game.tick(16);
        assertTrue(target.method_5805());
        game.tick(4);
        assertFalse(target.method_5805());
        // A zombie 2 blocks past the target also dies, while the owner does not.
        assertFalse(beside.method_5805());
        assertTrue(player.method_5805());
        // Both kills count for the owner: the first takes LOVE from 1 to 2, as in LoveTest, and
        // the second adds 20 exp toward LOVE 3.
        assertEquals(List.of(2, 20), List.of(LoveManager.getLove(player), LoveManager.getExp(player)));

        KnifeProjectileEntity lost = new KnifeProjectileEntity(game.world, player);
        class_1642 gone = game.zombie(3, 0);
        lost.setHomingTarget(gone);
        game.world.method_8649(lost);
        // The target is discarded before the knife's first tick, and after 16 ticks the knife has
        // removed itself.
        gone.method_31472();
        game.tick(16);
        assertTrue(lost.method_31481());
    }

    @Test
    void theToyKnifeAndWornDaggerHitForTheirDamageAndCannotMine() {
        class_1792[] items = {RealKnifeMod.TOY_KNIFE, RealKnifeMod.WORN_DAGGER};
        // The expected health left on a fresh zombie after one hit is 16 with the toy knife and 13
        // with the worn dagger.
        float[] health = {16, 13};
        for (int i = 0; i < 2; i++) {
            Game.hold(player, 0, items[i]);
            class_1642 zombie = game.zombie(1, 0);
            player.method_7324(zombie);
            assertEquals(health[i], zombie.method_6032());
            assertFalse(items[i].method_7885(new class_2680(), game.world, new class_2338(0, 0, 0), player));
        }
    }

    @Test
    void aToyKnifeAwakensAtLoveTwenty() {
        // The custom name Butter shows whether the awakening keeps the stack's name or replaces
        // it.
        class_1799 toy = new class_1799(RealKnifeMod.TOY_KNIFE).method_7977(class_2561.method_43470("Butter"));
        player.method_31548().method_5447(3, toy);
        LoveManager.setLove(player, 20);
        game.tick(1);
        class_1799 awakened = player.method_31548().method_5438(3);
        assertTrue(awakened.method_31574(RealKnifeMod.REAL_KNIFE));
        // Tag type 1 is the NBT byte type, so the awakened knife must carry an Unbreakable byte.
        assertTrue(awakened.method_7969().method_10573("Unbreakable", 1));
        assertEquals("Butter", awakened.method_7964().getString());
        assertEquals(List.of("The knife remembers what you have done."), Game.said(player));
        assertTrue(game.world.sounds.contains(class_3417.field_14792));
        assertTrue(game.world.particles.containsAll(List.of(class_2398.field_11237, class_2398.field_11240)));
        class_2960 advancement = new class_2960(RealKnifeMod.MOD_ID, "the_awakening");
        // Reaching LOVE 20 while holding the toy knife also completes the_awakening advancement.
        assertTrue(player.method_14236().method_12882(game.server.method_3851().method_12896(advancement)).method_740());
    }

    @Test
    void aDaggerInTheOffhandAwakensThereAndSparesTheHotbar() {
        // A plain item in slot 0 must come through as the same instance, so the awakening must not
        // touch other slots.
        class_1799 kept = new class_1799(new class_1792(new class_1792.class_1793()));
        player.method_31548().method_5447(0, kept);
        // Slot 40 holds the dagger, and the assertions below expect the real knife to appear in
        // that same slot.
        Game.hold(player, 40, RealKnifeMod.WORN_DAGGER);
        LoveManager.setLove(player, 20);
        game.tick(1);
        assertSame(kept, player.method_31548().method_5438(0));
        assertTrue(player.method_31548().method_5438(40).method_31574(RealKnifeMod.REAL_KNIFE));
    }

    @Test
    void nothingAwakensBelowLoveTwentyOrBesideARealKnife() {
        Game.hold(player, 3, RealKnifeMod.WORN_DAGGER);
        LoveManager.setLove(player, 19);
        // At LOVE 19 the dagger stays as it is.
        game.tick(1);
        // Once a real knife is held in slot 20, reaching LOVE 20 still leaves the dagger in slot 3
        // unchanged.
        Game.hold(player, 20, RealKnifeMod.REAL_KNIFE);
        LoveManager.setLove(player, 20);
        game.tick(1);
        assertTrue(player.method_31548().method_5438(3).method_31574(RealKnifeMod.WORN_DAGGER));
    }

    @Test
    void tooltipsAndMessagesReadInEnglish() {
        List<class_2561> lines = new ArrayList<>();
        for (class_1792 item : List.of(RealKnifeMod.REAL_KNIFE, RealKnifeMod.TOY_KNIFE, RealKnifeMod.WORN_DAGGER)) {
            // Collects each item's tooltip lines and name, then the message, advancement and
            // entity keys, so that any key missing from the language file shows up as its raw key
            // text.
            item.method_7851(new class_1799(item), game.world, lines, class_1836.BASIC);
            lines.add(item.method_7864(new class_1799(item)));
        }
        for (String key : List.of("level_up", "awakening", "nobody_came", "that_was_fun")) {
            lines.add(class_2561.method_43471("message.undertale_real_knife." + key));
        }
        lines.add(class_2561.method_43471("advancements.undertale_real_knife.the_awakening.title"));
        lines.add(class_2561.method_43471("advancements.undertale_real_knife.the_awakening.description"));
        lines.add(class_2561.method_43471("entity.undertale_real_knife.knife_projectile"));
        List<String> text = lines.stream().map(class_2561::getString).toList();
        assertTrue(text.containsAll(List.of("Attack Damage: 999999", "Attack Speed: 1.6", "Toy Knife", "Worn Dagger")));
        // Any line that still contains the namespace string fails the test, and the message lists
        // every line.
        assertTrue(text.stream().noneMatch(line -> line.contains("undertale_real_knife")), text.toString());
    }
}
