/*
 * Client config spec with one entry, the village name color as a string defaulting to "ffffff",
 * built once in the static block and registered by the mod's constructor.
 */
package com.belletor.villagesdenomination.client;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> VILLAGE_NAME_COLOR;
    static {
        BUILDER.comment("Village name color, six hex digits without '#'. E.g.: 'ffffff'");
        VILLAGE_NAME_COLOR = BUILDER.define("villageNameColor","ffffff");
        SPEC = BUILDER.build();
    }
}
