/*
 * Turns each village name pushed from the server into a client-side VillageTickEvent and, when the
 * name changes, a one-time title. renderVillageTitle keeps the last name and a countdown in static
 * fields, so it relies on being called once per received name, in arrival order.
 */
package com.belletor.villagesdenomination.client;

import com.belletor.villagesdenomination.api.event.VillageTickEvent;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.common.Util;
import com.belletor.villagesdenomination.integration.TravelersTitlesIntegration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;

public class ClientHandler {
    /**
     * Updated on every name change, even when the title is suppressed, so a village entered during
     * the countdown gets no title until the player leaves and returns.
     */
    private static String lastVillageName = "";
    private static int delay = 0;
    /**
     * Receives the village name from the server and then handles the rendering of the village title on the client side.
     * @param name The name of the village the player is in.
     */
    @OnlyIn(Dist.CLIENT)
    public static void receiveVillageName(String name) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        VillageTickEvent.ClientSide villageTickEvent = new VillageTickEvent.ClientSide(player, name);
        // Posted for every received name, including the empty name sent while outside villages.
        MinecraftForge.EVENT_BUS.post(villageTickEvent);
        //render village name
        renderVillageTitle(name);
    }
    private static void renderVillageTitle(String name) {
        if (!name.equals(lastVillageName)) {
            // An empty name still passes the outer check, so leaving a village resets
            // lastVillageName and lets re-entering show the title again.
            if(!name.isEmpty() && delay<=0){
                if(TravelersTitlesIntegration.isLoaded()){
                    TravelersTitlesIntegration.updateVillageName(name);
                }else{
                    Player player = Minecraft.m_91087_().f_91074_;
                    TextColor color = TextColor.m_131268_("#"+ Util.validateColorOrDefault(ClientConfig.VILLAGE_NAME_COLOR.get()));
                    // The title is the name plus the configured complement, e.g. "Oakvale Village"
                    // with the default complement.
                    Component title = Component.m_237113_(name+" "+ServerConfig.VILLAGE_NAME_COMPLEMENT.get()).m_130938_(c -> c.m_131148_(color));
                    if (player != null)player.m_5661_(title,true);
                }
                // Counted in calls, not time: leave village A 50 calls after its title and enter B
                // 50 calls later, and delay is about 100, so B shows nothing.
                delay = 200;
            }
            lastVillageName = name;
        }
        if(delay>0)delay--;
        if (delay<=0)delay=0;
    }

}
