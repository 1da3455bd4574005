// Stand-in for Minecraft's Structure: a structure type, known by its registry key.
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
