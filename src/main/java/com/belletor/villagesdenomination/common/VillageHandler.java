package com.belletor.villagesdenomination.common;

import com.mojang.datafixers.util.Pair;
import com.belletor.villagesdenomination.VillagesDenomination;
import com.belletor.villagesdenomination.api.event.SaveVillageEvent;
import com.belletor.villagesdenomination.api.event.VillageTickEvent;
import com.belletor.villagesdenomination.data.JsonUtils;
import com.belletor.villagesdenomination.data.VillageNameGenerator;
import com.belletor.villagesdenomination.network.PacketHandler;
import com.belletor.villagesdenomination.network.VillageNameMsg;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.ChunkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The `VillageHandler` class handles villages in the game, including registering villages,
 * generating village names, and updating village names based on player positions.
 */
@Mod.EventBusSubscriber(modid = VillagesDenomination.MODID)
public class VillageHandler {

    /**
     * Used as a regex with find, so any structure id containing "village" is a candidate, modded
     * ones included.
     */
    public static final List<String> WHITE_LIST = List.of("village");

    /**
     * Registers a village when a chunk is loaded.
     *
     * @param event The chunk load event.
     */
    @SubscribeEvent
    public static void registerVillage(ChunkEvent.Load event) {
        // Chunk loads also happen outside server levels. Only server levels register villages.
        if(!(event.getLevel() instanceof ServerLevel serverLevel))return;

        LevelChunk chunk = (LevelChunk) event.getChunk();
        MinecraftServer server = serverLevel.m_7654_();

        // This runs on every chunk load, including reloads, so the same village can be found
        // again. Duplicates are left to saveStructureIfNotExist.
        Optional<Pair<int[], int[]>> villageSize = getVillageSize(serverLevel, chunk);

        villageSize.ifPresent(size -> {
            int[] min = size.getFirst();
            int[] max = size.getSecond();

            VillageNameGenerator nameGenerator = new VillageNameGenerator();
            // A new random name is drawn on every detection. When the village is already stored,
            // the event below carries its stored name instead.
            String structureName = nameGenerator.randomCustomName(serverLevel.f_46441_);
            structureName = JsonUtils.saveStructureIfNotExist(structureName, min, max, server);

            SaveVillageEvent saveVillageEvent = new SaveVillageEvent(structureName, min, max, chunk);
            MinecraftForge.EVENT_BUS.post(saveVillageEvent);
        });
    }

    /**
     * Sends the current village name to the player on every player tick.
     *
     * @param event The player tick event.
     */
    @SubscribeEvent
    public static void updateVillageName(TickEvent.PlayerTickEvent event) {
        // The code below casts to ServerPlayer and ServerLevel, so it must not run for client-side
        // players. There is no phase check, so this runs at both START and END of each player
        // tick, sending two messages per tick.
        if (event.player.m_9236_().m_5776_())return;

        ServerPlayer player = (ServerPlayer) event.player;
        String structureName = getVillageNameByPlayerPosition(player);
        // An empty name is still sent so the client resets lastVillageName and can show the title
        // again on re-entry.
        if (!structureName.isEmpty()) {
            PacketHandler.sendToPlayer(new VillageNameMsg(structureName), player);

            VillageTickEvent.ServerSide villageTickEvent = new VillageTickEvent.ServerSide(player, structureName);
            MinecraftForge.EVENT_BUS.post(villageTickEvent);
        } else {
            PacketHandler.sendToPlayer(new VillageNameMsg(""), player);
        }
    }

    /**
     * Gets the village name based on the player's position.
     *
     * @param player The player.
     * @return The village name or an empty string if the player is not in a village.
     */
    public static String getVillageNameByPlayerPosition(ServerPlayer player) {
        ServerLevel serverLevel = (ServerLevel) player.m_9236_();
        MinecraftServer server = serverLevel.m_7654_();

        return JsonUtils.getVillageNameByPosition(player.m_20185_(), player.m_20186_(), player.m_20189_(), server);
    }

    /**
     * Gets the size of a village in a chunk.
     *
     * @param serverLevel The server level.
     * @param chunk The chunk.
     * @return The size of the village or an empty optional if the chunk does not contain a village.
     */
    public static Optional<Pair<int[], int[]>> getVillageSize(ServerLevel serverLevel, LevelChunk chunk) {
        // Candidate keys are recomputed from config on every call.
        Registry<Structure> structures = serverLevel.m_9598_().m_175515_(Registries.f_256944_);
        Iterable<ResourceKey<Structure>> keys = getVillagesResources(structures);

        for (ResourceKey<Structure> key : keys) {
            Structure structure = structures.m_6246_(key);
            if (structure != null) {
                // The first matching structure in key order wins. Other village starts in the same
                // chunk are ignored.
                StructureStart structureStart = chunk.m_213652_(structure);
                if (structureStart != null) {
                    if(structureStart.m_73603_()){
                        BoundingBox boundingBox = structureStart.m_73601_();

                        // These arrays go unchanged into JsonUtils and SaveVillageEvent.
                        int[] min = {boundingBox.m_162395_(), boundingBox.m_162396_(), boundingBox.m_162398_()};
                        int[] max = {boundingBox.m_162399_(), boundingBox.m_162400_(), boundingBox.m_162401_()};

                        VillagesDenomination.LOGGER.info("[Villages Reputation]: Try to register village in {} min{} max{}", structures.m_7981_(structure), min, max);
                        return Optional.of(Pair.of(min, max));
                    }

                }
            }
        }

        return Optional.empty();
    }

    @SuppressWarnings("java:S3864")
    public static Iterable<ResourceKey<Structure>> getVillagesResources(Registry<Structure> structures) {
        // The config list is copied before use. If any entry is an empty string, the blacklist
        // becomes empty and nothing is excluded.
        List<String> blackList = Util.getFilledStringListOrEmpty(new ArrayList<>(ServerConfig.STRUCTURES_BLACKLIST.get()));
        // Ids are matched as "namespace:path" strings. toList returns an unmodifiable list.
        return structures.m_214010_().stream()
                .filter(k -> match(k.m_135782_().toString(),WHITE_LIST)
                        && !match(k.m_135782_().toString(),blackList))
                .toList();
    }

    /**
     * Returns whether a value matches any of the given regular expressions.
     *
     * @param value The value to check.
     * @param list The list of regular expressions to check against.
     * @return `true` if the value matches any of the regular expressions, or `false` otherwise.
     */
    public static boolean match(String value, List<String> list){
        // An empty list never matches, which is what leaves an empty blacklist inactive.
        if (list.isEmpty())return false;
        // Entries are joined with '|' without escaping, and find accepts a match anywhere in the
        // value. An invalid entry makes Pattern.compile throw PatternSyntaxException. The pattern
        // is recompiled for every key checked.
        String regex = String.join("|", list);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);
        return matcher.find();
    }
}
