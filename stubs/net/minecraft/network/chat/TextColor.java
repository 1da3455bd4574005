// Stand-in for Minecraft's TextColor: an RGB colour, written as #rrggbb.
package net.minecraft.network.chat;

public record TextColor(int value) {
    /**
     * Returns null when the text is not '#' and six hex digits.
     */
    public static TextColor m_131268_(String color) {
        return color.matches("#[0-9a-fA-F]{6}") ? new TextColor(Integer.parseInt(color.substring(1), 16)) : null;
    }

    @Override
    public String toString() {
        return String.format("#%06x", value);
    }
}
