package com.zensavio.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

/**
 * Fixed constants handed to RealKnifeItem's parent constructor. The class is package-private, so
 * only code in com.zensavio.item can create it.
 */
class RealKnifeMaterial implements class_1832 {
    @Override public int method_8025() { return 9999; }
    @Override public float method_8027() { return 1.0f; }
    @Override public float method_8028() { return 0.0f; } // Daño base 0
    @Override public int method_8024() { return 0; }
    @Override public int method_8026() { return 15; }
    @Override public class_1856 method_8023() { return class_1856.method_35226(); }
}
