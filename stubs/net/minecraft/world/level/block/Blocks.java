// Stand-in for Minecraft's Blocks: air and the block the mod looks for under a waystone.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block();
    public static final Block f_50141_ = new Block();
}
