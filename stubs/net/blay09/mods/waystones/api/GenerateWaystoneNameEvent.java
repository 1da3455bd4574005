// Stand-in for the Waystones mod's GenerateWaystoneNameEvent: posted with the name Waystones gave a new
// waystone; a listener may change it.
package net.blay09.mods.waystones.api;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;

public class GenerateWaystoneNameEvent extends Event {
    private static int generated;
    private final IWaystone waystone;
    private String name;

    public GenerateWaystoneNameEvent(IWaystone waystone, String name) {
        this.waystone = waystone;
        this.name = name;
    }

    public IWaystone getWaystone() {
        return waystone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Waystones' side: a waystone generated at pos is named "Waystone <n>", then this event is posted.
     */
    public static String generate(ResourceKey<Level> dimension, BlockPos pos) {
        GenerateWaystoneNameEvent event = new GenerateWaystoneNameEvent(new IWaystone() {
            public BlockPos getPos() {
                return pos;
            }

            public ResourceKey<Level> getDimension() {
                return dimension;
            }
        }, "Waystone " + ++generated);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getName();
    }
}
