// Stand-in for Forge's ModLoadingContext: keeps the registered configs, so the host can find their
// values by name.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

import java.util.HashMap;
import java.util.Map;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, ForgeConfigSpec.ConfigValue<?>> configValues = new HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configValues.putAll(spec.getValues());
    }

    public ForgeConfigSpec.ConfigValue<?> getConfigValue(String path) {
        return configValues.get(path);
    }
}
