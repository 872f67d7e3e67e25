/*
 * Defines a sword item that deals its fixed damage to anything it strikes, throws homing knives at
 * nearby monsters after a charged right-click, and launches parry knives at projectiles closing in
 * on the holder. On the server, the inventory tick scans a 5-block box every tick and tags each
 * projectile it answers, so later ticks skip it. The use callbacks measure charge as maximum use
 * time minus remaining ticks: they mark targets while the button is held and fire the fan on
 * release. findTargets feeds both the warning marks and the throw, so both pick the same nearest
 * monsters at that moment.
 */
package com.zensavio.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zensavio.RealKnifeMod;
import com.zensavio.entity.KnifeProjectileEntity;

import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3532;

import org.jetbrains.annotations.Nullable;

// THE KNIFE — One hit. Everything dies. Everything.
// 999999 damage on every hit.
public class RealKnifeItem extends class_1829 {

    /**
     * Applied on every melee hit and thrown-knife hit. The tooltip prints it cast to int, 999999, so
     * changing it also changes the displayed number.
     */
    public static final float REAL_KNIFE_DAMAGE = 999999.0f;
    /**
     * Command tag added to each projectile that already has a parry knife coming, and handed to
     * that knife. The inventory-tick filter skips tagged projectiles, so one incoming arrow draws
     * only one knife across ticks.
     */
    private static final String PARRY_TARGETED_TAG = "undertale_real_knife_parry_targeted";
    /**
     * The cap is applied after sorting by distance, so with 20 monsters in range only the 14
     * closest get a knife.
     */
    private static final int MAX_FAN_TARGETS = 14;

    // Search radius for the fan-knife targets.
    private static final double TARGET_RADIUS = 15.0;

    public RealKnifeItem(class_1792.class_1793 settings) {
        // The 0 and 0.0f passed as damage and speed have no effect in combat, because the
        // attribute map below is empty; damage comes from the hit callback instead.
        super(new RealKnifeMaterial(), 0, 0.0f, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(
            class_1304 slot) {
        return ImmutableMultimap.of(); // The stats are only the tips in the tooltip.
    }
    @Override
    public class_2561 method_7864(class_1799 stack) {
        // Builds the name from an empty root with three parts appended: the middle words in red
        // and bold, framed by two identical "AA" runs that carry red plus one other format.
        return class_2561.method_43473()
                .method_10852(class_2561.method_43470("AA").method_27695(class_124.field_1051, class_124.field_1061))
                .method_10852(class_2561.method_43470(" Real Knife ").method_27695(class_124.field_1061, class_124.field_1067))
                .method_10852(class_2561.method_43470("AA").method_27695(class_124.field_1051, class_124.field_1061));
    }
    @Override
    public boolean method_7886(class_1799 stack) {
        // Always reports the enchantment glint, even on an unenchanted stack.
        return true;
    }

    @Override
    public boolean method_7846() {
        // Reports the item as not damageable, so using it never wears down the stack.
        return false;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // Returns true without touching the stack, so mining blocks leaves it as it is.
        return true;
    }

    // HIT — One hit, no exceptions. The knife eats everything.
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The effects and the huge damage run only when a server player swings the knife in a
        // server world. Any other attacker, such as a mob holding it, gets none of this and still
        // returns true.
        if (attacker instanceof class_3222 player
                && attacker.method_37908() instanceof class_3218 world) {

            // HIT SOUND
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    RealKnifeMod.CHARA_HIT_EVENT, class_3419.field_15248, 1.0f, 1.0f);

            // Particles on the target.
            world.method_14199(RealKnifeMod.CHARA_SWEEP, target.method_23317(),
                    target.method_23323(0.5), target.method_23321(), 1, 0, 0, 0, 0);
            // This mark is placed 0.2 blocks above the top of the target's hitbox (feet Y plus
            // height), while the sweep particle sits at mid-body.
            world.method_14199(RealKnifeMod.CHARA_DAMAGE, target.method_23317(),
                    target.method_23318() + target.method_17682() + 0.2, target.method_23321(), 1,
                    0, 0, 0, 0);

            // Notify the struck player's client.
            if (target instanceof class_3222 targetPlayer) {
                // The payload is empty; the packet id alone carries the message.
                ServerPlayNetworking.send(targetPlayer, RealKnifeMod.GENOCIDE_PACKET, PacketByteBufs.empty());
            }

            // THE ONE HIT. DIE. EVERYONE. DIE.
            target.method_5643(player.method_48923().method_48802(player), REAL_KNIFE_DAMAGE);
        }
        // Returns true whatever branch was taken above.
        return true;
    }

    // INVENTORY TICK — Parry any inbound projectile within reach of the player.
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity,
            int slot, boolean selected) {
        // Runs only on the server and only for a server player, so clients skip the scan and each
        // knife is spawned once.
        if (world.field_9236
                || !(entity instanceof class_3222 player)) {
            return;
        }

        // Keeps projectiles in a 5-block expansion of the player's box that are alive, not owned
        // by this player and not knives. Excluding knives stops parry knives from triggering more
        // parry knives. It also skips projectiles that are already tagged and any that are not
        // closing in.
        List<class_1676> projectiles = world.method_8390(
                class_1676.class,
                player.method_5829().method_1014(5.0),
                potential -> potential.method_5805()
                        && potential.method_24921() != player
                        && !(potential instanceof KnifeProjectileEntity)
                        && !potential.method_5752().contains(PARRY_TARGETED_TAG)
                        && isMovingTowardPlayer(potential, player)
        );

        for (class_1676 projectile : projectiles) {
            // The tag is added before the knife spawns, so the next tick's scan ignores this
            // projectile while the knife is still in flight.
            projectile.method_5780(PARRY_TARGETED_TAG);
            KnifeProjectileEntity parryKnife = new KnifeProjectileEntity(world, player);
            // The knife starts at the player's eye height, at the player's own X and Z.
            parryKnife.method_5814(player.method_23317(), player.method_23320(), player.method_23321());
            parryKnife.setParryMode();
            parryKnife.setHomingTarget(projectile);
            parryKnife.setParryTargetTag(PARRY_TARGETED_TAG);
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    RealKnifeMod.KNIFE_FLY_EVENT, class_3419.field_15248, 0.7f, 1.2f);
            // Spawns one knife per projectile: three arrows arriving in one tick give three knives
            // and three fly sounds.
            world.method_8649(parryKnife);
        }
    }

    private static boolean isMovingTowardPlayer(class_1676 projectile,
            class_1657 player) {
        // Compares squared distances, using the current position plus one tick of velocity as the
        // next point. Example: a projectile 4 blocks away moving 1 block per tick straight at the
        // player gives 16 now and 9 next, so it counts. A stationary one gives equal values, so it
        // does not.
        double currentDistance = projectile.method_5858(player);
        double nextDistance = projectile.method_19538().method_1019(projectile.method_18798())
                .method_1025(player.method_19538());
        return nextDistance < currentDistance;
    }

    // CHARGED THROW — Hold right-click, knives rain on everything.
    // Up to 14 targets (or fewer). One homing knife per target.
    @Override
    public int method_7881(class_1799 stack) {
        // Both charge measures subtract the remaining ticks from this value. For example, 72,000
        // minus 71,980 remaining gives 20 ticks of charge.
        return 72_000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // While the 40-tick cooldown set on release is running, right-click fails and no charging
        // starts.
        if (user.method_7357().method_7904(this)) {
            return class_1271.method_22431(user.method_5998(hand));
        }
        // Starting use here is what makes the charge and release callbacks run later.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_3222 player) {
            int charge = method_7881(stack) - remainingUseTicks;

            // Warning sound and visual every 10 ticks after 5 ticks of charge.
            if (charge > 5 && charge % 10 == 0) {
                // With charge above 5 and a multiple of 10, this runs at 10, 20, 30 ticks and
                // onward. Each run searches again, so the marks follow monsters that move in or
                // out of range.
                List<class_1309> targets = findTargets((class_3218) world, player);

                // No targets? Shut up.
                if (targets.isEmpty()) {
                    // With nobody in range, no sound or marks play, but the charge keeps counting.
                    return;
                }

                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        RealKnifeMod.WARNING_EVENT, class_3419.field_15248, 0.4f, 1.0f);
                // Particles at each fixed target
                for (class_1309 target : targets) {
                    ((class_3218) world).method_14199(
                            RealKnifeMod.WARNING_MARK,
                            target.method_23317(),
                            target.method_23318() + target.method_17682() + 0.8,
                            target.method_23321(),
                            1, 0, 0, 0, 0
                    );
                }
            }
        }
    }

    @Override
    public void method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Non-player users return before the cooldown line, so they are never put on cooldown.
        if (!(user instanceof class_1657 player)) {
            return;
        }

        // Uses the same measure as the charge tick. Releasing at 71,990 remaining gives 10 ticks,
        // which is below the 15 needed.
        int chargeTime = method_7881(stack) - remainingUseTicks;

        // Not fully charged. Put it down like a coward.
        if (chargeTime < 15) {
            // A short release returns before the cooldown is set, so the player can charge again
            // at once.
            return;
        }

        // The swing runs on both client and server, unlike the target search below it.
        player.method_23667(user.method_6058(), true);

        if (!world.field_9236 && world instanceof class_3218 serverWorld) {
            // Targets are searched again at release instead of reusing the last warning list, so
            // knives go to whoever qualifies at that moment.
            List<class_1309> targets = findTargets(serverWorld, player);
            if (targets.isEmpty()) {
                // Shows an action-bar message (the second argument is true). No knives spawn, but
                // the cooldown below still applies.
                player.method_7353(class_2561.method_43471("message.undertale_real_knife.nobody_came").method_27692(class_124.field_1080), true);
            } else {
                player.method_7353(class_2561.method_43471("message.undertale_real_knife.that_was_fun").method_27692(class_124.field_1061), true);
                spawnFanKnives(world, player, targets);
            }
        }
        // Reached on both sides for every full charge, even when no target was found.
        player.method_7357().method_7906(this, 40); // The wait is 2 seconds. 40 ticks.
    }

    // Find up to MAX_FAN_TARGETS nearby visible hostile mobs. Closest first.
    private static List<class_1309> findTargets(class_3218 world, class_1657 player) {
        // Keeps only monsters that are alive and in line of sight, inside a 15-block expansion of
        // the player's box. The box is a cube, so its corners reach beyond 15 blocks in
        // straight-line distance. Sorting by squared distance gives the same order as true
        // distance.
        return world.method_8390(
                        class_1309.class,
                        player.method_5829().method_1014(TARGET_RADIUS),
                        candidate -> candidate instanceof class_1569
                                && candidate.method_5805()
                                && player.method_6057(candidate)
                )
                .stream()
                // Sort by distance and get the closest first.
                .sorted(Comparator.comparingDouble(player::method_5858))
                .limit(MAX_FAN_TARGETS)
                .toList();
    }

    // Spawn one homing knife per target, arranged in a fan.
    private static void spawnFanKnives(class_1937 world, class_1657 player, List<class_1309> targets) {
        // Converts yaw from degrees to radians for the trigonometry below.
        float playerYaw = player.method_36454() * ((float) Math.PI / 180f);
        int knifeCount = targets.size();

        for (int i = 0; i < knifeCount; i++) {
            class_1309 target = targets.get(i);
            KnifeProjectileEntity knife = new KnifeProjectileEntity(world, player);

            // Spreads the knives evenly from 0 to 1: with 5 targets, progress is 0, 0.25, 0.5,
            // 0.75 and 1. A single knife takes 0.5, which avoids dividing by zero.
            double progress = knifeCount == 1 ? 0.5 : (double) i / (knifeCount - 1);
            // Maps progress onto -90 to +90 degrees, so 5 knives sit at -90, -45, 0, 45 and 90
            // degrees from the base angle.
            double angleOffset = class_3532.method_16436(progress, -Math.PI / 2.0, Math.PI / 2.0);
            // The game's facing vector is (-sin yaw, cos yaw). Adding pi therefore puts the middle
            // of the arc 2.5 blocks behind the player, with the ends at the player's left and
            // right.
            double finalAngle = playerYaw + Math.PI + angleOffset;
            double radius = 2.5;
            double offsetX = Math.sin(-finalAngle) * radius;
            double offsetZ = Math.cos(finalAngle) * radius;
            // Height rises toward the ends of the fan. The middle knife is 1 block above the feet,
            // the end knives 2.5 blocks, and the second knife of a 5-knife fan 1.75 blocks.
            double offsetY = player.method_23318() + 1.0 + Math.abs(progress - 0.5) * 3.0;

            knife.method_5814(player.method_23317() + offsetX, offsetY, player.method_23321() + offsetZ);
            // Knife i homes on targets.get(i), so the closest target's knife sits at the -90
            // degree end of the arc.
            knife.setHomingTarget(target);

            // Angle them outward from the player's facing direction.
            float outwardYaw = progress < 0.5
                    ? player.method_36454() - 45.0f
                    : player.method_36454() + 45.0f;
            // Progress of exactly 0.5 falls into the +45 branch, so a lone knife tilts the same
            // way as the right half of the fan.
            knife.method_36456(outwardYaw - 90.0f);
            knife.method_36457(0.0f);
            // Copying the new rotation into the previous-rotation fields keeps the first rendered
            // frame from turning in from the old angle.
            knife.field_5982 = knife.method_36454();
            knife.field_6004 = knife.method_36455();

            world.method_8649(knife);
        }
    }

    // TOOLTIPS — List the knife's terrifying stats and a warning.
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
            class_1836 context) {
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43469("item.undertale_real_knife.real_knife.damage",
                        (int) REAL_KNIFE_DAMAGE)
                .method_27692(class_124.field_1079));
        // The speed shown is a fixed string, not read from any attribute or field.
        tooltip.add(class_2561.method_43469("item.undertale_real_knife.real_knife.speed", "1.6").method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("item.undertale_real_knife.real_knife.tooltip")
                .method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43471("item.undertale_real_knife.real_knife.tooltip2")
                .method_27692(class_124.field_1080));
    }
}
