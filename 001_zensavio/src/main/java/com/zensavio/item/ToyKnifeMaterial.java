/*
 * Supplies the toy knife's tool stats: 250 durability, mining speed 1.0, no bonus damage, mining
 * level 0, enchantability 15, and an empty repair ingredient.
 */
package com.zensavio.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

class ToyKnifeMaterial implements class_1832 {
    @Override public int method_8025() {
        return 250;
    }
    @Override public float method_8027() {
        return 1.0f;
    }
    @Override public float method_8028() {
        return 0.0f;
    }
    @Override public int method_8024() {
        return 0;
    }
    @Override public int method_8026() {
        return 15; // Enchantable. It's still a sword.
    }
    @Override public class_1856 method_8023() {
        return class_1856.method_35226(); // No repair material.
    }
}
