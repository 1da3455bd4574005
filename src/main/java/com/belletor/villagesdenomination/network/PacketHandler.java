/*
 * Holds the mod's single network channel, registers VillageNameMsg on it and sends messages to one
 * chosen player.
 */
package com.belletor.villagesdenomination.network;

import com.belletor.villagesdenomination.VillagesDenomination;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and the server accept a peer only if its channel version equals "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(VillagesDenomination.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Discriminator 0 names this message type on the channel. This must run before any send;
        // the mod's constructor calls it.
        INSTANCE.registerMessage(0, VillageNameMsg.class, VillageNameMsg::encode, VillageNameMsg::decode, VillageNameMsg.Handler::handle);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        // The PLAYER target sends the message only to the given player.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}
