// Stand-in for Minecraft's Component: a text with a style. A translatable one is looked up in the
// loaded mods' assets/<modid>/lang/en_us.json, its arguments put in with String.format.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.Message;
import net.minecraftforge.fml.ModList;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.UnaryOperator;

public class Component implements Message {
    private final String text;
    private Style style = new Style(null);

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    /**
     * Text is resolved once, with String.format; Minecraft resolves translatable text when read,
     * accepting only %s-style placeholders.
     */
    public static Component m_237110_(String key, Object... args) {
        for (String modId : ModList.get().getMods()) {
            try (InputStream lang = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json")) {
                if (lang == null)
                    continue;
                JsonObject translations = JsonParser.parseReader(new InputStreamReader(lang, StandardCharsets.UTF_8)).getAsJsonObject();
                if (translations.has(key))
                    return new Component(String.format(translations.get(key).getAsString(), args));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new Component(key);
    }

    public Component m_130938_(UnaryOperator<Style> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    public Style getStyle() {
        return style;
    }

    @Override
    public String getString() {
        return text;
    }
}
