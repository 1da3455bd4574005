/*
 * Shows a village name through Travelers' Titles by reusing its biome title renderer.
 * updateVillageName builds the title text from the name plus the configured complement and passes
 * fixed styling to updateTitle. updateTitle writes those style fields onto the shared renderer,
 * then displays the title and sets its timer.
 */
package com.belletor.villagesdenomination.integration;

import com.belletor.villagesdenomination.client.ClientConfig;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.common.Util;
import com.yungnickyoung.minecraft.travelerstitles.TravelersTitlesCommon;
import com.yungnickyoung.minecraft.travelerstitles.services.Services;

import net.minecraft.network.chat.Component;
import net.minecraftforge.fml.ModList;

public class TravelersTitlesIntegration {
    public static boolean isLoaded() {
        return ModList.get().isLoaded("travelerstitles");
    }

    public static void updateVillageName(String name) {
        // Text is the name, a space, then the complement, so a name "Belmirath" with complement
        // "Village" shows "Belmirath Village"; the color goes through validateColorOrDefault.
        updateTitle(
                Component.m_237113_(name + " " + ServerConfig.VILLAGE_NAME_COMPLEMENT.get()),
                Util.validateColorOrDefault(ClientConfig.VILLAGE_NAME_COLOR.get()),
                true,
                2.1f,
                0,
                -33,
                true
        );
    }

    public static void updateTitle(Component title,
                                   String textColor,
                                   boolean showTextShadow,
                                   float titleTextSize,
                                   int titleXOffset,
                                   int titleYOffset,
                                   boolean isTextCentered
    ) {
        // Skips the whole update while Waystones is loaded and the WAYSTONES service reports
        // rendering, leaving the renderer's current settings untouched.
        if (WaystonesIntegration.isLoaded() && Services.WAYSTONES.isRendering())
            return;
        // These fields live on a shared renderer, so they stay set for later biome titles until
        // something assigns them again.
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.setColor(textColor);
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.showTextShadow = showTextShadow;
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.titleTextSize = titleTextSize;
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.titleXOffset = titleXOffset;
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.titleYOffset = titleYOffset;
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.isTextCentered = isTextCentered;

        // Use the biome title renderer to display the pre-formatted title
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.displayTitle(title, null);
        TravelersTitlesCommon.titleManager.biomeTitleRenderer.titleTimer = 80;
    }
}
