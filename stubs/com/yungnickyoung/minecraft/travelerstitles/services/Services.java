// Stand-in for Travelers Titles' services: whether Waystones is rendering its own title, set by the host.
package com.yungnickyoung.minecraft.travelerstitles.services;

public class Services {
    public static final WaystonesModCompat WAYSTONES = new WaystonesModCompat();

    public static class WaystonesModCompat {
        private boolean rendering;

        public boolean isRendering() {
            return rendering;
        }

        public void setRendering(boolean rendering) {
            this.rendering = rendering;
        }
    }
}
