/*
 * Mod entry point: the constructor registers the server and client config specs and the network
 * message, then subscribes this instance to the Forge event bus so that command registration
 * reaches ModCommands. The Waystones listener is added only when that mod is loaded.
 */
package com.belletor.villagesdenomination;

import com.belletor.villagesdenomination.client.ClientConfig;
import com.belletor.villagesdenomination.commands.ModCommands;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.integration.WaystonesIntegration;
import com.belletor.villagesdenomination.network.PacketHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(VillagesDenomination.MODID)
public class VillagesDenomination {
    public static final String MODID = "villagesdenomination";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public VillagesDenomination() {
        // The server spec and the client spec go in as separate config types.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, ServerConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        PacketHandler.register();
        // Registering the instance, not the class, subscribes its non-static @SubscribeEvent
        // methods, here onRegisterCommands.
        MinecraftForge.EVENT_BUS.register(this);
        // When Waystones is absent, no WaystonesIntegration listener exists and its events are
        // never handled.
        if (WaystonesIntegration.isLoaded())
            MinecraftForge.EVENT_BUS.register(new WaystonesIntegration());
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Adds the mod's command tree to the dispatcher that the event carries.
        ModCommands.register(event.getDispatcher());
    }
}
