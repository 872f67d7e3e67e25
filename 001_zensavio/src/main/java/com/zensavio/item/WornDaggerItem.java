/*
 * Dagger item that refuses to break blocks. On every server inventory tick, it passes the server
 * player, the stack and its slot to the evolution manager, just as the toy knife does.
 */
package com.zensavio.item;

import com.zensavio.KnifeEvolutionManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

// THE WORN DAGGER — Its form has not changed, only its name.
// Same logic as the toy knife. Only better stats.
public class WornDaggerItem extends class_1829 {

    public WornDaggerItem(class_1792.class_1793 settings) {
        // Passes 6 attack damage where the toy knife passes 3; both materials add 0, and both use
        // -2.0 speed.
        super(new WornDaggerMaterial(), 6, -2.0f, settings);
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return false; // Still a dagger.
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (world.field_9236
                || !(entity instanceof class_3222 player)) {
            return;
        }
        // Runs every tick the stack sits in a server player's inventory, whether or not it is
        // selected.
        KnifeEvolutionManager.tryAwaken(player, stack, slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("item.undertale_real_knife.worn_dagger.tooltip")
                .method_27692(class_124.field_1080)
        );
    }
}
