// Stand-in for the Travelers Titles mod: its title manager's biome title renderer, which prints the
// title it is given with its colour.
package com.yungnickyoung.minecraft.travelerstitles;

import net.minecraft.network.chat.Component;

public class TravelersTitlesCommon {
    public static final TitleManager titleManager = new TitleManager();

    public static class TitleManager {
        public final TitleRenderer biomeTitleRenderer = new TitleRenderer();
    }

    public static class TitleRenderer {
        public boolean showTextShadow;
        public float titleTextSize;
        public int titleXOffset;
        public int titleYOffset;
        public boolean isTextCentered;
        public int titleTimer;
        private String color;

        public void setColor(String color) {
            this.color = color;
        }

        public void displayTitle(Component title, Component subtitle) {
            System.out.println("[Travelers Titles] " + title.getString() + " (#" + color + ")");
        }
    }
}
