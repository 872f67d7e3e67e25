/*
 * Keeps each player's LOVE level (1 to 20) and EXP in the player's persistent NBT, reached through
 * IPlayerDataSaver, and pushes both to the client. Kills go to addKillExperience, which turns the
 * victim into an EXP amount for addExperience. That method climbs the EXP_TO_NEXT_LEVEL table to
 * raise LOVE and then calls sync. setLove overrides the level and zeroes EXP. copyPersistentData
 * and restoreSoulboundKnife carry LOVE, EXP and a stored knife stack across a respawn. The readers
 * clamp what they read, so out-of-range stored numbers are tolerated.
 */
package com.zensavio;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public final class LoveManager {
    public static final String LOVE_KEY = "undertale_love";
    public static final String EXP_KEY = "undertale_exp";
    public static final String SOULBOUND_KNIFE_KEY = "undertale_soulbound_knife";
    public static final int MIN_LOVE = 1;
    public static final int MAX_LOVE = 20;

    /**
     * Entry i is the EXP needed to go from LOVE i+1 to i+2, so the 19 entries cover levels 1 to 19
     * and level 20 needs none. For example, at LOVE 1 it takes 20 EXP to reach LOVE 2.
     */
    private static final int[] EXP_TO_NEXT_LEVEL = {20, 40, 60, 80, 120, 160, 220, 280, 350, 450, 550, 650, 800, 950, 1100, 1300, 1500, 1800, 2200};

    private LoveManager() {
    }

    public static class_2487 getData(class_3222 player) {
        // The cast expects every server player to implement IPlayerDataSaver; a player that does
        // not would throw ClassCastException.
        return ((IPlayerDataSaver) player).getPersistentData();
    }

    public static int getLove(class_3222 player) {
        return getLove(getData(player));
    }

    public static int getLove(class_2487 data) {
        // A missing key reads as MIN_LOVE rather than 0, and stored values outside 1..20 are
        // clamped, so a fresh player counts as LOVE 1.
        return clampLove(data.method_10545(LOVE_KEY) ? data.method_10550(LOVE_KEY) : MIN_LOVE);
    }

    public static int getExp(class_3222 player) {
        return Math.max(0, getData(player).method_10550(EXP_KEY));
    }

    public static int getRequiredExp(int love) {
        int safeLove = clampLove(love);
        // Clamping first keeps the index within 0..18. At MAX_LOVE the result is 0, and the client
        // HUD hides the counter on 0.
        return safeLove >= MAX_LOVE ? 0 : EXP_TO_NEXT_LEVEL[safeLove - 1];
    }

    public static void addKillExperience(class_3222 player, class_1309 killedEntity) {
        if (killedEntity == null || getLove(player) >= MAX_LOVE) {
            return;
        }

        // The victim's float value is rounded, with a floor of 1 EXP per kill. For example, 20.0
        // gives 20 EXP and 0.3 gives 1.
        int gainedExp = Math.max(1, Math.round(killedEntity.method_6063()));
        addExperience(player, gainedExp);
    }

    public static void addExperience(class_3222 player, int amount) {
        if (amount <= 0) {
            return;
        }

        class_2487 data = getData(player);
        int love = getLove(data);
        int exp = Math.max(0, data.method_10550(EXP_KEY)) + amount;
        int levelsGained = 0;

        // EXP is spent level by level, so one gain can raise several levels. For example, LOVE 1
        // with 0 EXP gaining 70: 70-20=50 at LOVE 2, then 50-40=10 at LOVE 3, then 10<60 stops
        // with 10 EXP stored.
        while (love < MAX_LOVE) {
            int required = getRequiredExp(love);
            if (exp < required) {
                break;
            }

            exp -= required;
            love++;
            levelsGained++;
        }

        // Leftover EXP at the cap is discarded, which matches getRequiredExp returning 0 at
        // MAX_LOVE.
        if (love >= MAX_LOVE) {
            love = MAX_LOVE;
            exp = 0;
        }

        data.method_10569(LOVE_KEY, love);
        data.method_10569(EXP_KEY, exp);

        // Only one message and one sound play, however many levels were gained.
        if (levelsGained > 0) {
            player.method_7353(class_2561.method_43471("message.undertale_real_knife.level_up")
                .method_27692(class_124.field_1060), true);
            player.method_37908().method_8396(null, player.method_24515(), RealKnifeMod.LOVE_UP_EVENT,
                class_3419.field_15248, 1.0f, 1.0f);
        }

        // Sync runs even without a level-up, so the client's EXP counter follows every gain.
        sync(player);
    }

    public static void setLove(class_3222 player, int love) {
        class_2487 data = getData(player);
        data.method_10569(LOVE_KEY, clampLove(love));
        // Any direct level change also resets progress toward the next level.
        data.method_10569(EXP_KEY, 0);
        sync(player);
    }

    public static void copyPersistentData(class_3222 oldPlayer, class_3222 newPlayer) {
        class_2487 oldData = getData(oldPlayer);
        class_2487 newData = getData(newPlayer);
        // Values pass through the same clamping reads as elsewhere, so out-of-range old data
        // arrives normalized.
        newData.method_10569(LOVE_KEY, getLove(oldData));
        newData.method_10569(EXP_KEY, Math.max(0, oldData.method_10550(EXP_KEY)));

        // 10 is the NBT compound tag type
        if (oldData.method_10573(SOULBOUND_KNIFE_KEY, 10)) {
            newData.method_10566(SOULBOUND_KNIFE_KEY, oldData.method_10562(SOULBOUND_KNIFE_KEY).method_10553());
        }
    }

    public static void restoreSoulboundKnife(class_3222 player) {
        class_2487 data = getData(player);
        if (!data.method_10573(SOULBOUND_KNIFE_KEY, 10)) {
            return;
        }

        class_1799 knife = class_1799.method_7915(data.method_10562(SOULBOUND_KNIFE_KEY));
        // The key is removed before the emptiness check, so a stored entry is used at most once,
        // even when it decodes to an empty stack.
        data.method_10551(SOULBOUND_KNIFE_KEY);

        if (knife.method_7960()) {
            return;
        }

        // When the inventory call returns false, the knife goes to method_7328 instead.
        if (!player.method_31548().method_7394(knife)) {
            player.method_7328(knife, false);
        }
    }

    public static void sync(class_3222 player) {
        int love = getLove(player);
        int exp = getExp(player);
        int requiredExp = getRequiredExp(love);
        // The packet holds three ints in the order LOVE, EXP, required EXP. RealKnifeClient reads
        // them back in that same order.
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(love);
        buf.writeInt(exp);
        buf.writeInt(requiredExp);
        ServerPlayNetworking.send(player, RealKnifeMod.SYNC_LOVE_PACKET, buf);
    }

    private static int clampLove(int love) {
        return Math.max(MIN_LOVE, Math.min(MAX_LOVE, love));
    }
}
