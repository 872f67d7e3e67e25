/*
 * Common setup that owns every shared object. Static fields build the knife item, two sound
 * events, two particle types and the packet identifier when the class loads. onInitialize then
 * registers each under the MOD_ID namespace. RealKnifeClient and RealKnifeItem reference these
 * same static instances, so registration here must happen before they are used. The knife is also
 * added to an item-group listing.
 */
package com.zensavio;

import com.zensavio.item.RealKnifeItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class RealKnifeMod implements ModInitializer {

    /**
     * This namespace is used for every identifier here, and for the client's background texture.
     */
    public static final String MOD_ID = "zensavio";

    // ITEM
    public static final RealKnifeItem REAL_KNIFE = new RealKnifeItem(new FabricItemSettings().maxCount(1).fireproof());

    // SONIDOS
    public static final class_2960 CHARA_HIT_ID = new class_2960(MOD_ID, "chara_hit");
    public static final class_3414 CHARA_HIT_EVENT = class_3414.method_47908(CHARA_HIT_ID);
    
    public static final class_2960 JUMPSCARE_HIT_ID = new class_2960(MOD_ID, "jumpscare_hit");
    public static final class_3414 JUMPSCARE_HIT_EVENT = class_3414.method_47908(JUMPSCARE_HIT_ID);

    // PARTÍCULAS
    public static final class_2400 CHARA_SWEEP  = FabricParticleTypes.simple();
    /**
     * Both types carry no extra parameters. The client factories are keyed by these same objects.
     */
    public static final class_2400 CHARA_DAMAGE = FabricParticleTypes.simple();

    /**
     * The server sends this with an empty buffer, and the client reacts only to its arrival.
     */
    public static final class_2960 GENOCIDE_PACKET = new class_2960(MOD_ID, "genocide_effect");

    @Override
    public void onInitialize() {
        // Registros estándar
        class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "real_knife"), REAL_KNIFE);
        
        class_2378.method_10230(class_7923.field_41172, CHARA_HIT_ID, CHARA_HIT_EVENT);
        class_2378.method_10230(class_7923.field_41172, JUMPSCARE_HIT_ID, JUMPSCARE_HIT_EVENT);
        
        // REGISTRO DE PARTÍCULAS
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "chara_sweep"), CHARA_SWEEP);
        class_2378.method_10230(class_7923.field_41180, new class_2960(MOD_ID, "chara_damage"), CHARA_DAMAGE);

        // ITEM GROUP
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            // A fresh stack is built each time the listing is populated. The "Unbreakable" tag and
            // the two method_30268 flags are set on this stack only.
            class_1799 knife = new class_1799(RealKnifeMod.REAL_KNIFE);
            knife.method_7948().method_10556("Unbreakable", true);
            knife.method_30268(class_1799.class_5422.field_25769);
            knife.method_30268(class_1799.class_5422.field_25770);
            content.method_45420(knife);
        });
    }
}
