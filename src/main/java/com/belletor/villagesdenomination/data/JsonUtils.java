/*
 * Keeps each village as one pretty-printed JSON file of StructureData in a villages-reputation
 * folder under the server's "data" level resource path. Every lookup rereads the whole folder:
 * listFiles picks the .json files, getStructureData parses each with Gson, and getStructuresData
 * drops unreadable ones. saveStructureIfNotExist registers new bounds, the name and position
 * queries search the loaded list, and renameVillage rewrites matching files in place. New files
 * are written through saveStructure under the shared static lock.
 */
package com.belletor.villagesdenomination.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belletor.villagesdenomination.VillagesDenomination;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.apache.commons.lang3.RandomStringUtils;

public class JsonUtils {
    private static final String DIR = "villages-reputation";
    /**
     * Shared monitor for saveStructure, so directory creation, the existence check and the write
     * of a new file happen as one step across threads.
     */
    private static final Object lock = new Object();

    /**
     * The random id is also the file name. Nothing is written when a stored village already has
     * the same x/z bounds, and that village's name is returned instead of structureName.
     */
    public static String saveStructureIfNotExist(String structureName, int[] min, int[] max, MinecraftServer server) {
        // Eight characters drawn from the sixteen hex digits; generated before the duplicate check
        // and used only when a new file is written.
        String shortId = RandomStringUtils.random(8, "0123456789abcdef");
        File dir = server.m_129843_(new LevelResource("data")).resolve(DIR).toFile();
        List<StructureData> structuresData = JsonUtils.getStructuresData(dir);
        // Villages match on min and max x and z only, so bounds that differ only in y count as the
        // same village.
        if (!JsonUtils.matchJsonStructure(structuresData, min, max)) {
            StructureData newStructureData = new StructureData(shortId, structureName, min, max);
            JsonUtils.saveStructure(new File(dir, shortId + ".json"), newStructureData);
            return structureName;
        }
        // get() cannot fail here because matchJsonStructure just found a match in this same list
        // with the same compareCoordinates test; the first match in listing order wins.
        return structuresData.stream().filter(data -> data.compareCoordinates(min, max)).findFirst().get().name();
    }

    public static String getVillageNameByPosition(double x, double y, double z, MinecraftServer server) {
        File dir = server.m_129843_(new LevelResource("data")).resolve(DIR).toFile();
        List<StructureData> structuresData = JsonUtils.getStructuresData(dir);
        for (StructureData structureData : structuresData) {
            if (structureData.isInside(x, y, z))
                return structureData.name();
        }
        // An empty string, not null, means the position lies in no stored village; when boxes
        // overlap, the first one containing the point is used.
        return "";
    }

    public static List<String> getVillageNames() {
        List<String> allVillageNames = new ArrayList<>();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        File dir = server.m_129843_(new LevelResource("data")).resolve(DIR).toFile();
        List<StructureData> structuresData = JsonUtils.getStructuresData(dir);
        for (StructureData structureData : structuresData)
            allVillageNames.add(structureData.name());
        return allVillageNames;
    }

    public static StructureData getVillageByName(String name) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        File dir = server.m_129843_(new LevelResource("data")).resolve(DIR).toFile();
        List<StructureData> structuresData = JsonUtils.getStructuresData(dir);
        // Names are compared exactly and case-sensitively; with duplicate names the first file in
        // listing order is returned, and null when none match.
        for (StructureData structureData : structuresData) {
            if (structureData.name().equals(name))
                return structureData;
        }
        return null;
    }

    public static void renameVillage(String oldName, String newName) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        File dir = server.m_129843_(new LevelResource("data")).resolve(DIR).toFile();
        // Lists files directly instead of using getStructuresData so each match can be overwritten
        // at the path it was loaded from.
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                StructureData structureData = getStructureData(file);
                if (structureData != null && structureData.name().equals(oldName)) {
                    // Records are immutable, so a new one keeps the id and bounds and swaps only
                    // the name; every file carrying oldName is rewritten, not just the first.
                    StructureData newStructureData = new StructureData(
                            structureData.id(),
                            newName,
                            structureData.min(),
                            structureData.max()
                    );
                    String json = gson.toJson(newStructureData);
                    try (FileWriter writer = new FileWriter(file)) {
                        writer.write(json);
                    } catch (IOException e) {
                        VillagesDenomination.LOGGER.error("[Villages Reputation]: Error saving JSON {}", e.getMessage());
                    }
                }
            }
        } else
            VillagesDenomination.LOGGER.error("[Villages Reputation]: Village files not found");
    }

    public static BlockPos getVillageCenter(String name) {
        StructureData structureData = getVillageByName(name);
        if (structureData == null)
            return null;
        // Integer midpoint per axis, truncated toward zero: min x 10 and max x 25 give 35 / 2 =
        // 17, while -25 and -10 give -35 / 2 = -17.
        int x = (structureData.min()[0] + structureData.max()[0]) / 2;
        int y = (structureData.min()[1] + structureData.max()[1]) / 2;
        int z = (structureData.min()[2] + structureData.max()[2]) / 2;
        return new BlockPos(x, y, z);
    }

    public static boolean matchJsonStructure(List<StructureData> structuresData, int[] min, int[] max) {
        // A null or empty list yields false, which lets the first village be saved into an empty
        // folder.
        if (structuresData != null && structuresData.size() > 0) {
            for (StructureData structureData : structuresData) {
                if (structureData.compareCoordinates(min, max))
                    return true;
            }
        }
        return false;
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            if (dir.mkdirs())
                VillagesDenomination.LOGGER.info("[Villages Reputation]: Directory created in " + path);
            else
                VillagesDenomination.LOGGER.error("[Villages Reputation]: Error creating directory in " + path);
        }
    }

    private static void saveStructure(File file, StructureData newStructureData) {
        synchronized (lock) {
            // Creates the parent folder on first use; the exists check keeps a file with the same
            // id from being overwritten, and then nothing is written.
            JsonUtils.createDirectory(file.getParent());
            if (!file.exists())
                JsonUtils.saveStructureJsonData(file, newStructureData);
        }
    }

    private static void saveStructureJsonData(File file, StructureData structureData) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(structureData);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json);
            VillagesDenomination.LOGGER.info("[Villages Reputation]: {} Village registered", structureData.name());
        } catch (IOException e) {
            VillagesDenomination.LOGGER.error("[Villages Reputation]: Error saving JSON {}", e.getMessage());
        }
    }

    private static List<StructureData> getStructuresData(File dir) {
        List<StructureData> structuresData = new ArrayList<>();
        List<File> list = JsonUtils.listFiles(dir);
        for (File file : list) {
            StructureData structureData = JsonUtils.getStructureData(file);
            // Files that fail to read come back as null and are skipped, so one bad file does not
            // stop the rest loading.
            if (structureData != null)
                structuresData.add(structureData);
        }
        return structuresData;
    }

    private static List<File> listFiles(File dir) {
        List<File> jsonFiles = new ArrayList<>();
        // A missing folder or a path that is not a directory gives an empty list, which callers
        // treat as no stored villages.
        if (dir.exists() && dir.isDirectory()) {
            for (File file : Objects.requireNonNull(dir.listFiles())) {
                if (file.isFile() && file.getName().endsWith(".json"))
                    jsonFiles.add(file);
            }
        }
        return jsonFiles;
    }

    public static StructureData getStructureData(File file) {
        Gson gson = new Gson();
        try (FileReader reader = new FileReader(file)) {
            // Only IOException is handled: it is logged and null is returned for the caller to
            // skip.
            return gson.fromJson(reader, StructureData.class);
        } catch (IOException e) {
            VillagesDenomination.LOGGER.error("[Villages Reputation]: Error while reading JSON in {}", e.getMessage());
            return null;
        }
    }
}
