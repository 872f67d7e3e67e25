/*
 * Common entry point. It creates and registers the mod's three items, five sound events, three
 * particle types and the knife projectile entity type, and adds the items to a creative tab. It
 * then wires server events into LoveManager: a player join sends stored LOVE to the client,
 * copy-from carries data to the new player object, after-respawn restores the soulbound knife and
 * syncs again, and kills made by a player award EXP. A setlove command at permission level 2 sets
 * the caller's own LOVE. The ids and packet ids declared here are shared with RealKnifeClient and
 * LoveManager.
 */
package com.zensavio;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.zensavio.entity.KnifeProjectileEntity;
import com.zensavio.item.RealKnifeItem;
import com.zensavio.item.ToyKnifeItem;
import com.zensavio.item.WornDaggerItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class RealKnifeMod implements ModInitializer {
    public static final String MOD_ID = "undertale_real_knife";
    /**
     * Only the real knife is fireproof; all three items stack to 1.
     */
    public static final RealKnifeItem REAL_KNIFE = new RealKnifeItem(new FabricItemSettings().maxCount(1).fireproof());
    public static final ToyKnifeItem TOY_KNIFE = new ToyKnifeItem(new FabricItemSettings().maxCount(1));
    public static final WornDaggerItem WORN_DAGGER = new WornDaggerItem(new FabricItemSettings().maxCount(1));

    /**
     * Each sound event is built from the same identifier it is registered under in
     * registerContent, so the two must stay paired.
     */
    public static final class_2960 CHARA_HIT_ID = id("chara_hit");
    public static final class_3414 CHARA_HIT_EVENT = class_3414.method_47908(CHARA_HIT_ID);
    public static final class_2960 JUMPSCARE_HIT_ID = id("jumpscare_hit");
    public static final class_3414 JUMPSCARE_HIT_EVENT = class_3414.method_47908(JUMPSCARE_HIT_ID);
    public static final class_2960 LOVE_UP_ID = id("love_up");
    public static final class_3414 LOVE_UP_EVENT = class_3414.method_47908(LOVE_UP_ID);
    public static final class_2960 WARNING_ID = id("warning");
    public static final class_3414 WARNING_EVENT = class_3414.method_47908(WARNING_ID);
    public static final class_2960 KNIFE_FLY_ID = id("knife_fly");
    public static final class_3414 KNIFE_FLY_EVENT = class_3414.method_47908(KNIFE_FLY_ID);

    /**
     * The particle types are only created here; registerContent registers them and RealKnifeClient
     * registers their factories.
     */
    public static final class_2400 CHARA_SWEEP = FabricParticleTypes.simple();
    public static final class_2400 CHARA_DAMAGE = FabricParticleTypes.simple();
    public static final class_2400 WARNING_MARK = FabricParticleTypes.simple();
    /**
     * Channel ids shared with RealKnifeClient's receivers and LoveManager.sync; both sides must
     * use the same path.
     */
    public static final class_2960 GENOCIDE_PACKET = id("genocide_effect");
    public static final class_2960 SYNC_LOVE_PACKET = id("sync_love");
    /**
     * Unlike the items, this entity type is registered as soon as the class loads. It has a 0.5 by
     * 0.5 box, is tracked within 64 blocks and sends updates every tick.
     */
    public static final class_1299<KnifeProjectileEntity> KNIFE_PROJECTILE = class_2378.method_10230(
        class_7923.field_41177,
        id("knife_projectile"),
        FabricEntityTypeBuilder.<KnifeProjectileEntity>create(class_1311.field_17715, KnifeProjectileEntity::new)
            .dimensions(class_4048.method_18385(0.5f, 0.5f))
            .trackRangeBlocks(64)
            .trackedUpdateRate(1)
            .build()
    );

    @Override
    public void onInitialize() {
        // Content is registered before any event handler that could refer to it.
        registerContent();
        registerPlayerEvents();
        registerLoveProgression();
        registerCommands();
    }

    private void registerContent() {
        class_2378.method_10230(class_7923.field_41178, id("real_knife"), REAL_KNIFE);
        class_2378.method_10230(class_7923.field_41178, id("toy_knife"), TOY_KNIFE);
        class_2378.method_10230(class_7923.field_41178, id("worn_dagger"), WORN_DAGGER);
        class_2378.method_10230(class_7923.field_41172, CHARA_HIT_ID, CHARA_HIT_EVENT);
        class_2378.method_10230(class_7923.field_41172, JUMPSCARE_HIT_ID, JUMPSCARE_HIT_EVENT);
        class_2378.method_10230(class_7923.field_41172, LOVE_UP_ID, LOVE_UP_EVENT);
        class_2378.method_10230(class_7923.field_41172, WARNING_ID, WARNING_EVENT);
        class_2378.method_10230(class_7923.field_41172, KNIFE_FLY_ID, KNIFE_FLY_EVENT);
        class_2378.method_10230(class_7923.field_41180, id("chara_sweep"), CHARA_SWEEP);
        class_2378.method_10230(class_7923.field_41180, id("chara_damage"), CHARA_DAMAGE);
        class_2378.method_10230(class_7923.field_41180, id("warning_mark"), WARNING_MARK);

        // The listed real knife carries the Unbreakable tag and two class_5422 entries applied
        // with method_30268, so it differs from the plain entries for the toy knife and dagger.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            class_1799 realKnife = new class_1799(REAL_KNIFE);
            realKnife.method_7948().method_10556("Unbreakable", true);
            realKnife.method_30268(class_1799.class_5422.field_25769);
            realKnife.method_30268(class_1799.class_5422.field_25770);
            entries.method_45420(realKnife);
            entries.method_45421(TOY_KNIFE);
            entries.method_45421(WORN_DAGGER);
        });
    }

    private void registerPlayerEvents() {
        // A sync on join lets the HUD show the stored level before any EXP is gained.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> LoveManager.sync(handler.field_14140));
        // The alive flag is ignored, so LOVE, EXP and a stored knife are copied on every copy,
        // whether or not the player died.
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> LoveManager.copyPersistentData(oldPlayer, newPlayer));
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // This runs on the new player, whose data COPY_FROM has already filled, so the stored
            // knife is found there and sync sends the copied values.
            LoveManager.restoreSoulboundKnife(newPlayer);
            LoveManager.sync(newPlayer);
        });
    }

    private void registerLoveProgression() {
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            // Only server players earn EXP; kills made by other entities are ignored.
            if (entity instanceof class_3222 player) {
                LoveManager.addKillExperience(player, killedEntity);
            }
        });
    }

    private void registerCommands() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170.method_9247("setlove")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("level", IntegerArgumentType.integer(LoveManager.MIN_LOVE, LoveManager.MAX_LOVE))
                    .executes(context -> {
                        // The level is applied to the player behind the command source; there is
                        // no target argument.
                        class_3222 player = context.getSource().method_9207();
                        int targetLove = IntegerArgumentType.getInteger(context, "level");
                        LoveManager.setLove(player, targetLove);
                        context.getSource().method_9226(() -> class_2561.method_43469("command.undertale_real_knife.setlove.success", targetLove)
                            .method_27692(class_124.field_1075), false);
                        // Returns 1 as the command's result after a successful set.
                        return 1;
                    })
                )
            )
        );
    }

    private static class_2960 id(String path) {
        return new class_2960(MOD_ID, path);
    }
}
