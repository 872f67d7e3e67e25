/*
 * Worn dagger tool stats. They match the toy knife material except for durability, 1500 instead of
 * 250: mining speed 1.0, zero bonus damage and level, enchantability 15, and an empty repair
 * ingredient.
 */
package com.zensavio.item;

import net.minecraft.class_1832;
import net.minecraft.class_1856;

class WornDaggerMaterial implements class_1832 {
    @Override public int method_8025()               {
        return 1500;
    }
    @Override public float method_8027()  {
        return 1.0f;
    }
    @Override public float method_8028()           {
        return 0.0f;
    }
    @Override public int method_8024()              {
        return 0;
    }
    @Override public int method_8026()           {
        return 15;
    }
    @Override public class_1856 method_8023()  {
        return class_1856.method_35226(); // No repair material.
    }
}
