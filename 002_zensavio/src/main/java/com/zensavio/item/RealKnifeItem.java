package com.zensavio.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.zensavio.RealKnifeMod;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

/**
 * Item built on class_1829 with RealKnifeMaterial and zero values. It supplies no attribute
 * modifiers, a three-part styled name and a fixed tooltip. Its hit handler drives the mod's
 * effects: on a class_3218 world it plays CHARA_HIT_EVENT, spawns one of each particle and sends
 * GENOCIDE_PACKET to a player target. It then calls method_6033(0.0f) on the target in every case.
 */
public class RealKnifeItem extends class_1829 {

    public RealKnifeItem(class_1792.class_1793 settings) {
        super(new RealKnifeMaterial(), 0, 0.0f, settings);
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // An empty multimap is returned for every slot, so the numeric arguments given to super
        // have no attribute effect through this method.
        return ImmutableMultimap.of();
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        // The name is a literal, not a translation key. It is assembled as two "AA" segments
        // around " Real Knife ", each with its own pair of formatting codes.
        return class_2561.method_43473()
                .method_10852(class_2561.method_43470("AA").method_27695(class_124.field_1051, class_124.field_1061))
                .method_10852(class_2561.method_43470(" Real Knife ").method_27695(class_124.field_1061, class_124.field_1067))
                .method_10852(class_2561.method_43470("AA").method_27695(class_124.field_1051, class_124.field_1061));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Returns true for every stack, with no condition.
        return true;
    }

    @Override
    public boolean method_7846() {
        return false;
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // World and the pattern variable world refer to the same object. The instanceof check
        // limits sounds, particles and packets to class_3218 worlds.
        class_1937 World = attacker.method_37908();

        if (World instanceof class_3218 world) {
            
            // SONIDOS NORMALES
            World.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(), RealKnifeMod.CHARA_HIT_EVENT, class_3419.field_15248, 1.0f, 1.0f);
            
            /// PARTÍCULAS NORMALES
            world.method_14199(RealKnifeMod.CHARA_SWEEP, target.method_23317(), target.method_23323(0.5), target.method_23321(), 1, 0, 0, 0, 0);
            // Each spawn has a count of 1 with zero spread and speed. The damage particle sits at
            // the target's y plus method_17682() plus 0.2.
            world.method_14199(RealKnifeMod.CHARA_DAMAGE, target.method_23317(), target.method_23318() + target.method_17682() + 0.2, target.method_23321(), 1, 0, 0, 0, 0);

            // ASESINATO
            if (target instanceof class_3222 victimPlayer) {
                // Only class_3222 targets receive the packet, so non-player targets get no
                // overlay.
                ServerPlayNetworking.send(victimPlayer, RealKnifeMod.GENOCIDE_PACKET, PacketByteBufs.empty());
            }
            
        }

        // This call is outside the instanceof block, so it runs for any world in which method_7873
        // is called.
        target.method_6033(0.0f); 
        return true;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43473());
        // These lines are literal text. Nothing here reads the material or attribute values.
        tooltip.add(class_2561.method_43470("Daño por golpe: 999999999").method_27692(class_124.field_1079));
        tooltip.add(class_2561.method_43470("Velocidad de ataque: 1.6").method_27692(class_124.field_1077));
        tooltip.add(class_2561.method_43473());
        // These are translation keys, so their text comes from the language files.
        tooltip.add(class_2561.method_43471("item.zensavio.real_knife.tooltip").method_27692(class_124.field_1061));
        tooltip.add(class_2561.method_43471("item.zensavio.real_knife.tooltip2").method_27692(class_124.field_1080));
    }
}
