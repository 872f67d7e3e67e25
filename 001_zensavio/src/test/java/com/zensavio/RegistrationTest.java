/*
 * Checks that starting the mod registers each item, sound, particle and the knife entity under the
 * mod namespace, with the expected item and entity properties, and that the combat tab lists
 * exactly the three knife items in order.
 */
package com.zensavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class RegistrationTest {
    private static class_2960 id(String path) {
        return new class_2960(RealKnifeMod.MOD_ID, path);
    }

    @Test
    void registersContentUnderTheModNamespaceAndFillsTheCombatTab() {
        // Building a Game starts the loader, which registers the mod's content before the
        // registries are read.
        new Game();
        assertSame(RealKnifeMod.REAL_KNIFE, class_7923.field_41178.get(id("real_knife")));
        assertSame(RealKnifeMod.TOY_KNIFE, class_7923.field_41178.get(id("toy_knife")));
        assertSame(RealKnifeMod.WORN_DAGGER, class_7923.field_41178.get(id("worn_dagger")));
        assertTrue(RealKnifeMod.REAL_KNIFE.isFireproof());
        assertEquals(1, RealKnifeMod.WORN_DAGGER.getMaxCount());
        for (String sound : List.of("chara_hit", "jumpscare_hit", "love_up", "warning", "knife_fly")) {
            // Each sound event's id must match its registry key.
            assertEquals(id(sound), class_7923.field_41172.get(id(sound)).id());
        }
        assertSame(RealKnifeMod.CHARA_SWEEP, class_7923.field_41180.get(id("chara_sweep")));
        assertSame(RealKnifeMod.CHARA_DAMAGE, class_7923.field_41180.get(id("chara_damage")));
        assertSame(RealKnifeMod.WARNING_MARK, class_7923.field_41180.get(id("warning_mark")));
        assertSame(RealKnifeMod.KNIFE_PROJECTILE, class_7923.field_41177.get(id("knife_projectile")));
        assertEquals(0.5f, RealKnifeMod.KNIFE_PROJECTILE.getDimensions().width());

        // The tab holds exactly three stacks. The real knife comes first and carries an
        // Unbreakable byte and a HideFlags value of 2 | 4 = 6; the toy knife and worn dagger
        // follow.
        List<class_1799> tab = new class_1761(class_7706.field_40202).getDisplayStacks();
        assertEquals(3, tab.size());
        assertTrue(tab.get(0).method_31574(RealKnifeMod.REAL_KNIFE));
        assertTrue(tab.get(0).method_7969().method_10573("Unbreakable", 1));
        assertEquals(2 | 4, tab.get(0).method_7969().method_10550("HideFlags"));
        assertTrue(tab.get(1).method_31574(RealKnifeMod.TOY_KNIFE));
        assertTrue(tab.get(2).method_31574(RealKnifeMod.WORN_DAGGER));
    }
}
