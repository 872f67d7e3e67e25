/*
 * Turns a held stack into an unbreakable real knife once the player's LOVE, read through
 * LoveManager, has reached MAX_LOVE. tryAwaken first checks LOVE and scans the inventory with
 * hasRealKnife, then builds the new stack and writes it into the slot that held the source stack.
 * It then sends a status message, plays a sound and two particle bursts in the server world, and
 * finally awards the awakening advancement through grantAwakeningAdvancement. No state is kept
 * between calls apart from the player's inventory and advancement progress.
 */
package com.zensavio;

import net.minecraft.class_124;
import net.minecraft.class_161;
import net.minecraft.class_167;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class KnifeEvolutionManager {
    /**
     * Id of the advancement looked up on each awakening; if the server holds no entry under this
     * id, the grant is skipped.
     */
    private static final class_2960 AWAKENING_ADVANCEMENT = new class_2960(RealKnifeMod.MOD_ID, "the_awakening");

    private KnifeEvolutionManager() {
    }

    /**
     * Does nothing below MAX_LOVE or when any slot already holds a real knife, so repeated calls
     * never hand out a second one. The new knife takes the place of sourceStack, which only
     * supplies its custom name.
     */
    public static void tryAwaken(class_3222 player, class_1799 sourceStack, int slot) {
        if (LoveManager.getLove(player) < LoveManager.MAX_LOVE || hasRealKnife(player)) {
            return;
        }

        class_1799 awakenedKnife = new class_1799(RealKnifeMod.REAL_KNIFE);
        // The same Unbreakable flag is set on the creative-tab stack in RealKnifeMod, so both
        // routes yield matching knives.
        awakenedKnife.method_7948().method_10556("Unbreakable", true);

        if (sourceStack.method_7938()) {
            awakenedKnife.method_7977(sourceStack.method_7964());
        }

        // An inventory tick counts slot within the main, armor or offhand list, so the stack's
        // slot in the whole inventory is looked up.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            // The comparison is by identity, so only the exact stack object matches. If it is no
            // longer in the inventory, the caller's slot is kept. If it somehow matches twice, the
            // last index wins.
            if (player.method_31548().method_5438(i) == sourceStack) {
                slot = i;
            }
        }
        player.method_31548().method_5447(slot, awakenedKnife);
        player.method_7353(class_2561.method_43471("message.undertale_real_knife.awakening")
            .method_27695(class_124.field_1079, class_124.field_1067), true);

        class_3218 world = player.method_51469();
        world.method_8396(null, player.method_24515(), class_3417.field_14792,
            class_3419.field_15248, 0.5f, 0.5f);
        // Two bursts of 30 particles each share the same position, spread of 0.5 on each axis and
        // speed of 0.05.
        world.method_14199(class_2398.field_11237, player.method_23317(),
            player.method_23323(0.5), player.method_23321(), 30, 0.5, 0.5, 0.5, 0.05);
        world.method_14199(class_2398.field_11240, player.method_23317(), player.method_23323(0.5),
            player.method_23321(), 30, 0.5, 0.5, 0.5, 0.05);

        grantAwakeningAdvancement(player);
    }

    /**
     * Scans every index up to the inventory size for a REAL_KNIFE item; one found anywhere blocks
     * a further awakening.
     */
    private static boolean hasRealKnife(class_3222 player) {
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (player.method_31548().method_5438(i).method_31574(RealKnifeMod.REAL_KNIFE)) {
                return true;
            }
        }

        return false;
    }

    private static void grantAwakeningAdvancement(class_3222 player) {
        // The advancement lookup below goes through this value, so a null result ends the grant
        // early.
        if (player.method_5682() == null) {
            return;
        }

        class_161 advancement = player.method_5682().method_3851().method_12896(AWAKENING_ADVANCEMENT);

        if (advancement == null) {
            return;
        }

        class_167 progress = player.method_14236().method_12882(advancement);

        // Each criterion reported by the progress object is awarded one at a time on the same
        // advancement.
        for (String criterion : progress.method_731()) {
            player.method_14236().method_12878(advancement, criterion);
        }
    }
}
