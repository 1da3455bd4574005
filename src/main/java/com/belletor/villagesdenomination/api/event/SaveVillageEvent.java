package com.belletor.villagesdenomination.api.event;

import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraftforge.eventbus.api.Event;

/**
 * The event that is fired when a village is saved.
 */
public class SaveVillageEvent extends Event {
    /**
     * Posted after a village found on chunk load is passed to JsonUtils.saveStructureIfNotExist.
     * The min and max arrays hold three ints each, as built in VillageHandler.getVillageSize.
     */
    private final String name;
    private final int[] min;
    private final int[] max;
    private final LevelChunk chunk;

    /**
     * Creates a new event with the given parameters.
     *
     * @param name The name of the village.
     * @param min The minimum coordinates of the village.
     * @param max The maximum coordinates of the village.
     * @param chunk The chunk that the village is in.
     */
    public SaveVillageEvent(String name, int[] min, int[] max, LevelChunk chunk) {
        this.name = name;
        // The arrays are stored by reference and returned as is, so a listener that writes into
        // getMin() or getMax() changes the caller's array.
        this.min = min;
        this.max = max;
        this.chunk = chunk;
    }

    public String getName() {
        return name;
    }

    public int[] getMin() {
        return min;
    }

    public int[] getMax() {
        return max;
    }

    public LevelChunk getChunk() {
        return chunk;
    }
}
