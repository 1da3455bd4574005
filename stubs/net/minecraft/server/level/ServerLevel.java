// Stand-in for Minecraft's ServerLevel: its server, registries and players, and chunk loading.
package net.minecraft.server.level;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ChunkEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final List<ServerPlayer> players = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer m_7654_() {
        return server;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    /**
     * Loads a chunk holding the start of the structure with that id and box, then posts ChunkEvent.Load.
     */
    public void loadChunk(String structureId, BoundingBox box) {
        Registry<Structure> structures = registryAccess.m_175515_(Registries.f_256944_);
        // Structures are registered on first load here; Minecraft's registries are filled at
        // startup and frozen.
        Structure structure = structures.register(new ResourceKey<>(Registries.f_256944_.m_135782_(), new ResourceLocation(structureId)), new Structure());
        MinecraftForge.EVENT_BUS.post(new ChunkEvent.Load(new LevelChunk(this, Map.of(structure, new StructureStart(box)))));
    }
}
