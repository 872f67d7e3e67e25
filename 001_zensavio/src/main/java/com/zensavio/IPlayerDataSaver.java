package com.zensavio;

import net.minecraft.class_2487;

/**
 * Player entities are cast to this by LoveManager and the client to reach stored data.
 */
public interface IPlayerDataSaver {
    /**
     * @return the persistent NBT data stored on the player
     */
   class_2487 getPersistentData();
}
