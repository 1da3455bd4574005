package com.belletor.villagesdenomination.data;

import com.belletor.villagesdenomination.common.ServerConfig;

import java.util.Collections;
import java.util.List;

import net.minecraft.util.RandomSource;

// Gets a random name for the villages.
public class VillageNameGenerator {

    private static final String[] prefixes = {"Ar", "Bel", "Cal", "Dor", "El", "Fen", "Gor", "Hel", "Iri", "Jor", "Kor", "Lor", "Mor", "Nor", "Oro", "Pel", "Quor", "Rav", "Sor", "Tal", "Ur", "Val", "Wyn", "Xan", "Yor", "Zor"};
    private static final String[] middles = {"ban", "del", "far", "gar", "hal", "ian", "kar", "lan", "mir", "nar", "or", "par", "quel", "ril", "san", "tar", "ul", "var", "wel", "xil", "yar", "zil", "ersh"};
    private static final String[] suffixes = {"a", "en", "ia", "in", "is", "or", "ath", "eth", "ith", "oth", "an", "ar", "el", "ij", "on", "um", "yn", "yr", "as", "os", "us", "ys", "ell", "eld"};

    /**
     * Generates a randomized name for the village using 3 random indexes.
     *
     * @param rand A random source.
     * @return A random name using the array of possible strings.
     */
    public String randomName(RandomSource rand) {
        // One piece from each array gives 26 × 23 × 24 = 14352 possible names, so repeats can
        // happen.
        return prefixes[rand.m_188503_(prefixes.length)] + middles[rand.m_188503_(middles.length)] + suffixes[rand.m_188503_(suffixes.length)];
    }

    /**
     * Selects a non existing name from the configuration file. If there's no names available, returns a random named one instead.
     *
     * @param rand A random source.
     * @return a non existing village name from the configuration, or a random one if there's no names available.
     */
    public String randomCustomName(RandomSource rand) {
        // The shuffle makes the first unused name a random pick rather than always the config
        // order.
        List<? extends String> customVillageNames = ServerConfig.CUSTOM_VILLAGE_NAMES.get();
        Collections.shuffle(customVillageNames);
        // Each call reads every saved village file to find the names already taken.
        List<String> villageNames = JsonUtils.getVillageNames();
        for (String customVillageName : customVillageNames) {
            if (!villageNames.contains(customVillageName))
                return customVillageName;
        }
        // This is reached when the config list is empty or every listed name is already used.
        return randomName(rand);
    }
}
