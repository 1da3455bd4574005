// Stand-in for Minecraft's LevelChunk: the structure starts that it holds.
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

import java.util.Map;

public record LevelChunk(Level level, Map<Structure, StructureStart> starts) {
    public StructureStart m_213652_(Structure structure) {
        return starts.get(structure);
    }
}
