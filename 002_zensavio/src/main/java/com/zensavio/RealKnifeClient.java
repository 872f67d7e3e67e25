/*
 * Client setup that turns a server notice into a short full-screen jumpscare. A GENOCIDE_PACKET
 * arrival sets genocideTimer to 60 and plays JUMPSCARE_HIT_EVENT. Each end-of-tick callback counts
 * the timer down, and while it stays positive the HUD callback draws GENOCIDE_BG over everything
 * with a random shake. The method also registers both particle factories and a "render_3d" model
 * predicate for the knife.
 */
package com.zensavio;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2960;
import net.minecraft.class_3419;
import net.minecraft.class_5272;

public class RealKnifeClient implements ClientModInitializer {

    /**
     * This value is shared by the packet receiver, the tick counter and the HUD renderer. At 60
     * and one decrement per client tick, it stays positive for 60 ticks.
     */
    public static int genocideTimer = 0;
    private static final class_2960 GENOCIDE_BG = new class_2960(RealKnifeMod.MOD_ID, "textures/gui/genocide_bg.png");

    @Override
    public void onInitializeClient() {
        ParticleFactoryRegistry.getInstance().register(RealKnifeMod.CHARA_SWEEP, CharaSweepParticle.Factory::new);
        ParticleFactoryRegistry.getInstance().register(RealKnifeMod.CHARA_DAMAGE, CharaDamageParticle.Factory::new);

        // The predicate returns 1.0F for every stack, world and entity, so the "render_3d"
        // property never varies.
        class_5272.method_27879(RealKnifeMod.REAL_KNIFE, new class_2960(RealKnifeMod.MOD_ID, "render_3d"),
                (stack, world, entity, seed) -> 1.0F);

        // Recibir paquete para genocide
        ClientPlayNetworking.registerGlobalReceiver(RealKnifeMod.GENOCIDE_PACKET, (client, handler, buf, responseSender) -> {
            // The receiver lambda runs off the client thread, so the timer write and the sound
            // call are deferred to the client thread through execute.
            client.execute(() -> {
                genocideTimer = 60; // 3 segundos
                // The null check skips only the sound. The timer is still set, so the overlay
                // shows even when field_1724 is null.
                if(client.field_1724 != null) client.field_1724.method_17356(RealKnifeMod.JUMPSCARE_HIT_EVENT, class_3419.field_15250, 1.0f, 1.0f);
            });
        });
        
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The count stops at zero rather than going negative, so a new packet always restarts
            // from a clean 60.
            if (genocideTimer > 0) genocideTimer--;
        });

        // Renderizar el fondo de genocide
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            if (genocideTimer > 0) {
                int screenWidth = drawContext.method_51421();
                int screenHeight = drawContext.method_51443();
                
                // Efecto de temblor (Shake)
                int shakeX = (int) (Math.random() * 30 - 15);
                // Math.random()*30-15 falls in [-15, 15), and the int cast truncates toward zero.
                // Each offset is therefore -14..14, and 0 is twice as likely because -0.99..0.99
                // all truncate to it.
                int shakeY = (int) (Math.random() * 30 - 15);

                // The push must be matched by the pop below, or the z translation would leak into
                // later HUD drawing.
                drawContext.method_51448().method_22903();
                // Mandarlo al frente de todo
                drawContext.method_51448().method_46416(0.0F, 0.0F, 500.0F);
                
                // Dibujamos un poco más grande de lo normal para tapar los bordes en el temblor
                drawContext.method_25291(
                        GENOCIDE_BG,
                        -50 + shakeX, -50 + shakeY, 
                        0, 0.0F, 0.0F, 
                        screenWidth + 100, screenHeight + 100, 
                        screenWidth + 100, screenHeight + 100 
                );
                // The image is drawn from -50+shake with width+100 and height+100. With a shake of
                // at most 14, a 480-wide screen is covered from -64..-36 out to 516..544, so no
                // edge shows.
                drawContext.method_51448().method_22909();
            }
        });
    }
}
