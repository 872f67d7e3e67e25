package com.zensavio.mixin;

import com.zensavio.IPlayerDataSaver;
import com.zensavio.LoveManager;
import com.zensavio.RealKnifeMod;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Gives every player (server and client) the data LoveManager and the client read, saved with the
 * player's NBT, and keeps the real knife out of the items dropped on death.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements IPlayerDataSaver {
    @Unique
    private class_2487 persistentData = new class_2487();

    @Override
    public class_2487 getPersistentData() {
        return persistentData;
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void writePersistentData(class_2487 nbt, CallbackInfo ci) {
        nbt.method_10566(RealKnifeMod.MOD_ID, persistentData.method_10553());
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void readPersistentData(class_2487 nbt, CallbackInfo ci) {
        // 10 is the NBT compound tag type
        if (nbt.method_10573(RealKnifeMod.MOD_ID, 10)) {
            persistentData = nbt.method_10562(RealKnifeMod.MOD_ID).method_10553();
        }
    }

    // Runs on death before the inventory drops: the knife is stored instead, and handed back on respawn.
    @Inject(method = "method_16078", at = @At("HEAD"))
    private void keepSoulboundKnife(CallbackInfo ci) {
        class_1661 inventory = ((class_1657) (Object) this).method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_31574(RealKnifeMod.REAL_KNIFE)) {
                persistentData.method_10566(LoveManager.SOULBOUND_KNIFE_KEY, stack.method_7953(new class_2487()));
                inventory.method_5447(i, class_1799.field_8037);
                return;
            }
        }
    }
}
