/*
 * Client-side particle for the CHARA_SWEEP type, which RealKnifeItem spawns once per hit at the
 * target's method_23323(0.5) point. RealKnifeClient registers the nested Factory, and the Factory
 * passes only the position and the shared sprite provider to the constructor. The velocity
 * arguments are dropped.
 */
package com.zensavio;

import net.minecraft.class_2400;
import net.minecraft.class_4002;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;
import net.minecraft.class_708;

public class CharaSweepParticle extends class_708 {

    protected CharaSweepParticle(class_638 world, double x, double y, double z, class_4002 spriteProvider) {
        super(world, x, y, z, spriteProvider, 0.0f);

        // Ajustes visuales controlables
        this.field_3847 = 6;     // Vida muy corta (parpadeo rápido)
        // This is half the 3.0f that CharaDamageParticle stores in the same field.
        this.field_17867 = 1.5f;   // Tamaño

        // Sprite según la edad de la partícula
        this.method_18142(spriteProvider);
    }

    @Override
    public int method_3068(float tint) {
        // This is the same constant CharaDamageParticle returns. The tint argument is ignored.
        return 15728880; // Brillo máximo
    }

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;

        public Factory(class_4002 spriteProvider) {
            this.spriteProvider = spriteProvider;
        }

        @Override
        public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
            // One instance is created per spawn request, and the spawner always sends a count of
            // 1.
            return new CharaSweepParticle(world, x, y, z, this.spriteProvider);
        }
    }
}
