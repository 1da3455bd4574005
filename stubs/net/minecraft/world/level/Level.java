// Stand-in for Minecraft's Level: its random source and the blocks placed in it (air elsewhere).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("dimension"), new ResourceLocation("overworld"));
    public final RandomSource f_46441_ = new RandomSource();
    private final Map<BlockPos, Block> blocks = new HashMap<>();

    /**
     * The stand-in has no client level.
     */
    public boolean m_5776_() {
        return false;
    }

    public BlockState m_8055_(BlockPos pos) {
        return new BlockState(blocks.getOrDefault(pos, Blocks.f_50016_));
    }

    public void setBlock(BlockPos pos, Block block) {
        blocks.put(pos, block);
    }
}
