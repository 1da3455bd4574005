/*
 * Declares the server config spec in one static block: each comment call labels the define that
 * follows it, and SPEC is built only after every value is defined.
 */
package com.belletor.villagesdenomination.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class ServerConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<String> VILLAGE_NAME_COMPLEMENT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CUSTOM_VILLAGE_NAMES;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> STRUCTURES_BLACKLIST;
    static {
        BUILDER.comment("Village name complements");
        // Appended after the village name in the client title; the default is "Village".
        VILLAGE_NAME_COMPLEMENT = BUILDER.define("villageNameComplement","Village");

        BUILDER.comment("These names will be used for the PRESET name generation of villages");
        // Accepts any element and defaults to an empty list.
        CUSTOM_VILLAGE_NAMES = BUILDER.defineList("customVillageNames", ArrayList::new, x->true);

        BUILDER.comment("Structures ids that will be removed from village scanning. E.g.: 'minecraft:village_plains'");
        // VillageHandler joins the entries into one regex with "|"; if any entry is an empty
        // string, the whole list is ignored.
        STRUCTURES_BLACKLIST = BUILDER.defineList("structuresBlacklist", ArrayList::new, x->true);
        SPEC = BUILDER.build();
    }
}
