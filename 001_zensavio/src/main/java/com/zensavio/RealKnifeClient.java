/*
 * Client setup: registers particle factories, a model predicate for the real knife, the projectile
 * renderer, two packet receivers, a tick handler and a HUD callback. The genocide packet starts a
 * 60-tick timer. The tick handler counts it down and picks a new random shake offset on each tick,
 * and while it runs the HUD draws a shaking full-screen image. The sync packet writes LOVE, EXP
 * and required EXP into the local player's persistent NBT, which the HUD reads on every frame to
 * draw the LV digit and an EXP counter. The static fields are the state shared by these callbacks.
 */
package com.zensavio;

import com.zensavio.client.KnifeProjectileRenderer;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3419;
import net.minecraft.class_5272;

public class RealKnifeClient implements ClientModInitializer {

    /**
     * Ticks left for the overlay. Each genocide packet sets it back to 60 rather than adding to
     * it.
     */
    public static int genocideTimer = 0;
    private static final class_2960 GENOCIDE_BG = new class_2960(RealKnifeMod.MOD_ID, "textures/gui/genocide_bg.png");
    private static final class_2960 HUD_LV = new class_2960(RealKnifeMod.MOD_ID, "textures/gui/hud_lv.png");
    private static final Random RANDOM = new Random();
    /**
     * Pixel offsets for the overlay, each in -15..15. They are only refreshed while the timer
     * runs, so they keep their last values afterwards.
     */
    private static int shakeX = 0;
    private static int shakeY = 0;

    @Override
    public void onInitializeClient() {
        UpdateChecker.register();
        ParticleFactoryRegistry.getInstance()
            .register(RealKnifeMod.CHARA_SWEEP, CharaSweepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance()
            .register(RealKnifeMod.CHARA_DAMAGE, CharaDamageParticle.Factory::new);
        ParticleFactoryRegistry.getInstance()
            .register(RealKnifeMod.WARNING_MARK, WarningMarkParticle.Factory::new);
        // The predicate returns 1.0 for every stack, world and entity, so the render_3d property
        // is always on.
        class_5272.method_27879(RealKnifeMod.REAL_KNIFE,
            new class_2960(RealKnifeMod.MOD_ID, "render_3d"),
            (stack, world, entity, seed) -> 1.0f);
        EntityRendererRegistry.register(RealKnifeMod.KNIFE_PROJECTILE, KnifeProjectileRenderer::new);
        registerPackets();
        registerClientTick();
        registerHud();
    }

    private static void registerPackets() {
        ClientPlayNetworking.registerGlobalReceiver(RealKnifeMod.GENOCIDE_PACKET,
            (client, handler, buf, sender) -> client.execute(() -> {
                genocideTimer = 60;
                if (client.field_1724 != null) {
                    client.field_1724.method_17356(RealKnifeMod.JUMPSCARE_HIT_EVENT, class_3419.field_15250, 1.0f, 1.0f);
                }
            }));

        ClientPlayNetworking.registerGlobalReceiver(RealKnifeMod.SYNC_LOVE_PACKET,
            (client, handler, buf, sender) -> {
                // The three ints are read straight away, in the order LoveManager.sync writes
                // them; only the captured values go into the deferred task.
                int love = buf.readInt();
                int exp = buf.readInt();
                int requiredExp = buf.readInt();
                client.execute(() -> {
                    if (client.field_1724 == null) {
                        return;
                    }

                    class_2487 data = ((IPlayerDataSaver) client.field_1724).getPersistentData();
                    data.method_10569(LoveManager.LOVE_KEY, love);
                    data.method_10569(LoveManager.EXP_KEY, exp);
                    // Required EXP gets its own key, so the HUD needs no copy of the EXP table.
                    data.method_10569("undertale_required_exp", requiredExp);
                });
            });
    }

    private static void registerClientTick() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (genocideTimer > 0) {
                genocideTimer--;
                // nextInt(31) - 15 yields offsets from -15 to 15 inclusive.
                shakeX = RANDOM.nextInt(31) - 15;
                shakeY = RANDOM.nextInt(31) - 15;
            }
        });
    }

    private static void registerHud() {
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // Drawing is skipped with no local player or when the client option field_1842 is set.
            if (client.field_1724 == null || client.field_1690.field_1842) {
                return;
            }

            if (genocideTimer > 0) {
                int screenWidth = drawContext.method_51421();
                int screenHeight = drawContext.method_51443();

                drawContext.method_51448().method_22903();
                // The push and pop around this translation limit the 500 z offset to the overlay,
                // so the LV drawing below is unaffected.
                drawContext.method_51448().method_46416(0.0f, 0.0f, 500.0f);
                // The image starts at -50 and is 100 pixels larger than the screen on each axis,
                // so a shake of up to 15 pixels never shows its edge.
                drawContext.method_25291(GENOCIDE_BG, -50 + shakeX, -50 + shakeY, 0, 0.0f, 0.0f,
                    screenWidth + 100, screenHeight + 100, screenWidth + 100, screenHeight + 100);
                drawContext.method_51448().method_22909();
            }

            class_2487 data = ((IPlayerDataSaver) client.field_1724).getPersistentData();
            // LOVE is clamped again here because it sets the sprite offset below; without the
            // clamp a bad value would sample outside the 231-pixel strip.
            int love = Math.max(LoveManager.MIN_LOVE, Math.min(LoveManager.MAX_LOVE, data.method_10550(LoveManager.LOVE_KEY)));
            int exp = Math.max(0, data.method_10550(LoveManager.EXP_KEY));
            int requiredExp = Math.max(0, data.method_10550("undertale_required_exp"));
            int screenWidth = drawContext.method_51421();
            int screenHeight = drawContext.method_51443();
            int x = screenWidth / 2 + 100;
            int y = screenHeight - 15;

            // "LV" label, then the digit for the current level from the same sprite strip
            drawContext.method_25290(HUD_LV, x, y, 0f, 0f, 11, 7, 231, 7);
            // Each glyph is 11 pixels wide in a 231-pixel strip, which gives 21 cells. Cell 0 is
            // the label and cell n is the digit for level n, so LOVE 20 samples from u=220.
            drawContext.method_25290(HUD_LV, x + 14, y, love * 11, 0f, 11, 7, 231, 7);

            // The counter is hidden at max LOVE, and also before the first sync, when required EXP
            // still reads 0.
            if (love < LoveManager.MAX_LOVE && requiredExp > 0) {
                class_2561 progress = class_2561.method_43470(exp + "/" + requiredExp);
                drawContext.method_27535(client.field_1772, progress, x, y - 10, 0xFFFFFF);
            }
        });
    }
}
