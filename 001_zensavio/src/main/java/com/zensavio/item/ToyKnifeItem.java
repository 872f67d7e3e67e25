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

// THE TOY KNIFE — A Butter Knife. THE VERY FIRST KNIFE.
// The most basic entry point to the mod. This knife is an incredibly basic item,
// with not much to do besides advancing the mod.
public class ToyKnifeItem extends class_1829 {

    public ToyKnifeItem(class_1792.class_1793 settings) {
        // Adds 3 damage on top of the material's 0, with a -2.0 speed modifier.
        super(new ToyKnifeMaterial(), 3, -2.0f, settings);
    }

    // FUN — You are literally a butter knife.
    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return false; // Butter knife. Not a pickaxe.
    }
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Client copies return early, so the evolution check runs once per tick, on the server.
        if (world.field_9236
                || !(entity instanceof class_3222 player)) {
            return;
        }
        // Checked every tick the stack sits in a server player's inventory, with its slot index
        // passed along.
        KnifeEvolutionManager.tryAwaken(player, stack, slot);
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43473());
        tooltip.add(class_2561.method_43471("item.undertale_real_knife.toy_knife.tooltip")
                .method_27692(class_124.field_1075)
        );
    }
}
