// Stand-in for Minecraft's Style: here only a text colour.
package net.minecraft.network.chat;

public record Style(TextColor color) {
    public Style m_131148_(TextColor color) {
        return new Style(color);
    }
}
