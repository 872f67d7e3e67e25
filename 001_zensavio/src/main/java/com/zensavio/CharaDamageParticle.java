/*
 * Client-side particle for the CHARA_DAMAGE type, which RealKnifeItem spawns just above a struck
 * target. RealKnifeClient registers the nested Factory with Fabric's ParticleFactoryRegistry. The
 * Factory builds one particle at the spawn position and ignores the parameter object and all three
 * velocity arguments.
 */
package com.zensavio;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

public class CharaDamageParticle extends class_4003 {

    protected CharaDamageParticle(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider) {
        super(clientWorld, x, y, z, 0, 0, 0);
        this.method_18140(spriteProvider);
        this.field_3847 = 25;
        this.field_17867 = 3.0f;
        this.field_3844 = -0.05f;
        // These assignments come after super, so they replace whatever the parent constructor
        // stored. Of the three fields, only field_3869 is left nonzero (0.03).
        this.field_3852 = 0; this.field_3850 = 0; this.field_3869 = 0.03;
    }

    @Override public class_3999 method_18122() { return class_3999.field_17829; }
    /**
     * Returns the same fixed constant whatever the tint argument is, matching CharaSweepParticle.
     */
    @Override public int method_3068(float tint) { return 15728880; } // MAX BRILLO

    public static class Factory implements class_707<class_2400> {
        private final class_4002 spriteProvider;
        public Factory(class_4002 spriteProvider) { this.spriteProvider = spriteProvider; }

        @Override
        public class_703 method_3090(class_2400 p, class_638 w, double x, double y, double z, double v1, double v2, double v3) {
            return new CharaDamageParticle(w, x, y, z, spriteProvider);
        }
    }
}
