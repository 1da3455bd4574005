// Stand-in for Minecraft's LevelResource: a folder under the world folder.
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
}
