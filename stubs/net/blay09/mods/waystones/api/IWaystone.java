// Stand-in for the Waystones mod's IWaystone: where a waystone stands.
package net.blay09.mods.waystones.api;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public interface IWaystone {
    BlockPos getPos();

    ResourceKey<Level> getDimension();
}
