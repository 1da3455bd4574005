/*
 * Tests server-side village tracking. Chunk loads store each new village as a JSON file under
 * data/villages-reputation in the world folder, and structure ids are filtered by white and black
 * lists. Also covered: the per-tick name events, naming waystones after the village, the inclusive
 * bounds checks, and the generated name used when no custom names are left.
 */
package com.belletor.villagesdenomination;

import com.belletor.villagesdenomination.api.event.SaveVillageEvent;
import com.belletor.villagesdenomination.api.event.VillageTickEvent;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.common.VillageHandler;
import com.belletor.villagesdenomination.data.JsonUtils;
import com.belletor.villagesdenomination.data.StructureData;
import com.belletor.villagesdenomination.data.VillageNameGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.blay09.mods.waystones.api.GenerateWaystoneNameEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.Structure;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class VillageHandlerTest extends HostTest {
    private List<StructureData> stored() {
        // listFiles gives null while the folder does not exist yet, which is read as no villages
        // stored.
        File[] files = world.resolve("data/villages-reputation").toFile().listFiles();
        return files == null ? List.of() : Arrays.stream(files).map(JsonUtils::getStructureData).toList();
    }

    @Test
    void registersEachNewVillageOnChunkLoad() {
        ServerConfig.CUSTOM_VILLAGE_NAMES.set(new ArrayList<>(List.of("Alpha", "Beta")));
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        // The first village is stored under an 8-hex-digit id, which also names its file. It gets
        // one of the custom names and the given corners.
        StructureData village = stored().get(0);
        assertTrue(village.id().matches("[0-9a-f]{8}"));
        assertTrue(world.resolve("data/villages-reputation/" + village.id() + ".json").toFile().isFile());
        assertTrue(List.of("Alpha", "Beta").contains(village.name()));
        assertArrayEquals(new int[]{0, 60, 0}, village.min());
        assertArrayEquals(new int[]{47, 80, 47}, village.max());
        // The SaveVillageEvent posted for it carries the same name and corners.
        SaveVillageEvent saved = events(SaveVillageEvent.class).get(0);
        assertEquals(village.name(), saved.getName());
        assertArrayEquals(village.min(), saved.getMin());
        assertArrayEquals(village.max(), saved.getMax());

        // The same box again, the same x/z footprint with a taller y range, an outpost, and a
        // blacklisted desert village each leave the count at one.
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        chunk("minecraft:village_plains", 0, 50, 0, 47, 90, 47);
        chunk("minecraft:pillager_outpost", 100, 60, 100, 130, 80, 130);
        ServerConfig.STRUCTURES_BLACKLIST.set(new ArrayList<>(List.of("village_desert")));
        chunk("minecraft:village_desert", 200, 60, 200, 250, 80, 250);
        assertEquals(1, stored().size());

        // Alpha and Beta are used once each, so the third village gets a generated name: a capital
        // letter and at least three lowercase letters.
        chunk("minecraft:village_taiga", 300, 60, 300, 340, 80, 340);
        chunk("minecraft:village_snowy", 400, 60, 400, 440, 80, 440);
        List<String> names = JsonUtils.getVillageNames();
        assertEquals(3, names.size());
        assertTrue(names.containsAll(List.of("Alpha", "Beta")));
        assertTrue(names.stream().anyMatch(name -> name.matches("[A-Z][a-z]{3,}")));
    }

    @Test
    void sendsTheVillageNameAtEachPlayerTick() {
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        String name = JsonUtils.getVillageNames().get(0);
        move(10, 65, 10);
        // One tick inside gives two ClientSide events. The ServerSide event carries the player and
        // the village name.
        assertEquals(List.of(name, name), events(VillageTickEvent.ClientSide.class).stream().map(VillageTickEvent::getVillageName).toList());
        VillageTickEvent.ServerSide serverSide = events(VillageTickEvent.ServerSide.class).get(0);
        assertSame(player, serverSide.getPlayer());
        assertEquals(name, serverSide.getVillageName());

        EVENTS.clear();
        move(500, 65, 500);
        // Outside a village, the ClientSide events carry an empty name and no ServerSide event is
        // posted.
        assertEquals(List.of("", ""), events(VillageTickEvent.ClientSide.class).stream().map(VillageTickEvent::getVillageName).toList());
        assertTrue(events(VillageTickEvent.ServerSide.class).isEmpty());
    }

    @Test
    void namesWaystonesOnTheVillageBlockAfterTheVillage() {
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        // The block goes at y 64, one below the queried position at y 65. Inside the village, the
        // waystone takes the village's name.
        server.overworld().setBlock(new BlockPos(20, 64, 20), Blocks.f_50141_);
        assertEquals(JsonUtils.getVillageNames().get(0), GenerateWaystoneNameEvent.generate(Level.f_46428_, new BlockPos(20, 65, 20)));
        // Without that block under the position, or with it outside any village, the default
        // "Waystone " name is kept.
        assertTrue(GenerateWaystoneNameEvent.generate(Level.f_46428_, new BlockPos(30, 65, 30)).startsWith("Waystone "));
        server.overworld().setBlock(new BlockPos(500, 64, 500), Blocks.f_50141_);
        assertTrue(GenerateWaystoneNameEvent.generate(Level.f_46428_, new BlockPos(500, 65, 500)).startsWith("Waystone "));
    }

    @Test
    void filtersStructureIdsByWhiteListAndBlackList() {
        // Village ids from any namespace match WHITE_LIST, the outpost does not, and an empty list
        // matches nothing.
        assertTrue(VillageHandler.match("minecraft:village_plains", VillageHandler.WHITE_LIST));
        assertTrue(VillageHandler.match("othermod:big_village", VillageHandler.WHITE_LIST));
        assertFalse(VillageHandler.match("minecraft:pillager_outpost", VillageHandler.WHITE_LIST));
        assertFalse(VillageHandler.match("minecraft:village_plains", List.of()));

        Registry<Structure> structures = new Registry<>();
        for (String id : List.of("minecraft:village_plains", "minecraft:village_desert", "minecraft:igloo"))
            structures.register(new ResourceKey<>(Registries.f_256944_.m_135782_(), new ResourceLocation(id)), new Structure());
        // A blacklist entry is compared with the id's path, so "village_desert" removes
        // minecraft:village_desert.
        ServerConfig.STRUCTURES_BLACKLIST.set(new ArrayList<>(List.of("village_desert")));
        assertEquals(List.of("minecraft:village_plains"), ids(VillageHandler.getVillagesResources(structures)));
        // Adding an empty entry makes the whole blacklist ignored, so the desert village comes
        // back.
        ServerConfig.STRUCTURES_BLACKLIST.set(new ArrayList<>(List.of("village_desert", "")));
        assertEquals(List.of("minecraft:village_plains", "minecraft:village_desert"), ids(VillageHandler.getVillagesResources(structures)));
    }

    /**
     * Collects the ids as namespace:path strings, in the order the returned keys iterate.
     */
    private static List<String> ids(Iterable<ResourceKey<Structure>> keys) {
        List<String> ids = new ArrayList<>();
        keys.forEach(key -> ids.add(key.m_135782_().toString()));
        return ids;
    }

    @Test
    void comparesFootprintsAndBoundsInclusively() {
        StructureData village = new StructureData("00000000", "Alpha", new int[]{0, 60, 0}, new int[]{47, 80, 47});
        // Footprints are compared on x and z only: y 10..200 still matches 60..80, but moving min
        // z by one does not.
        assertTrue(JsonUtils.matchJsonStructure(List.of(village), new int[]{0, 10, 0}, new int[]{47, 200, 47}));
        assertFalse(JsonUtils.matchJsonStructure(List.of(village), new int[]{0, 60, 1}, new int[]{47, 80, 47}));
        // isInside includes both corners and takes doubles, so x 47.5 is past max x and y 59.9 is
        // below min y.
        assertTrue(village.isInside(0, 60, 0));
        assertTrue(village.isInside(47, 80, 47));
        assertFalse(village.isInside(47.5, 70, 10));
        assertFalse(village.isInside(10, 59.9, 10));
    }

    @Test
    void fallsBackToAGeneratedNameWithoutCustomNames() {
        // Calls the generator directly, the fallback used when no custom names are left.
        String name = new VillageNameGenerator().randomCustomName(new RandomSource());
        assertTrue(name.matches("[A-Z][a-z]{3,}"), name);
    }
}
