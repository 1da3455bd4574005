/*
 * Sends one village name over the network: encode writes it into a FriendlyByteBuf, decode
 * rebuilds the message, and the handler passes it to ClientHandler.receiveVillageName.
 */
package com.belletor.villagesdenomination.network;

import com.belletor.villagesdenomination.client.ClientHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class VillageNameMsg {
    private final String name;

    public VillageNameMsg(String name) {
        this.name = name;
    }

    public static VillageNameMsg decode(final FriendlyByteBuf buffer) {
        return new VillageNameMsg(buffer.m_130277_());
    }

    public static void encode(final VillageNameMsg message, final FriendlyByteBuf buffer) {
        buffer.m_130070_(message.name);
    }

    public static class Handler {
        public static void handle(final VillageNameMsg message, final Supplier<NetworkEvent.Context> context) {
            // enqueueWork runs the client update on the game thread, not the network thread.
            context.get().enqueueWork(() -> ClientHandler.receiveVillageName(message.name));
            // Marks the packet handled once the work is queued.
            context.get().setPacketHandled(true);
        }
    }
}
