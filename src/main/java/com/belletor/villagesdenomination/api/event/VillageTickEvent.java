package com.belletor.villagesdenomination.api.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;

/**
 * The event is triggered every tick {@link net.minecraft.world.entity.player.Player} is in a village.
 * This is an abstract class.
 * @see ServerSide
 * @see ClientSide
 */
public abstract class VillageTickEvent extends Event {
    /**
     * ServerSide is posted only with a non-empty name. ClientSide is posted for every message the
     * client receives, so its name can be empty.
     */
    private final String villageName;

    /**
     * Creates a new VillageTickEvent.
     * @param villageName The name of the village the player is in.
     */
    public VillageTickEvent(String villageName) {
        this.villageName = villageName;
    }

    public String getVillageName() {
        return villageName;
    }

    /**
     * Fired when player is in a village every tick on server.
     */
    public static class ServerSide extends VillageTickEvent {
        /**
         * The field is set only in the constructor and returned unchanged by getPlayer().
         */
        ServerPlayer player;
        public ServerSide(ServerPlayer player,String villageName) {
            super(villageName);
            this.player = player;
        }

        public ServerPlayer getPlayer() {
            return player;
        }
    }
    /**
     * Fired when player is in a village every tick on client.
     */
    @OnlyIn(Dist.CLIENT)
    public static class ClientSide extends VillageTickEvent {
        LocalPlayer player;
        public ClientSide(LocalPlayer player,String villageName) {
            super(villageName);
            this.player = player;
        }

        public LocalPlayer getPlayer() {
            return player;
        }
    }
}
