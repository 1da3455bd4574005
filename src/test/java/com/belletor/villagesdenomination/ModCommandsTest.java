/*
 * Tests the /villages commands run as Dev through the server: listing, renaming with quoted names
 * and name clashes, teleporting to a village centre, failure messages, the permission level, and
 * how the centre is rounded.
 */
package com.belletor.villagesdenomination;

import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.data.JsonUtils;
import com.belletor.villagesdenomination.data.StructureData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ModCommandsTest extends HostTest {
    private void twoVillages() {
        // The custom name list is set to one entry before each chunk load, so the first village is
        // Alpha and the second is Beta Hill.
        ServerConfig.CUSTOM_VILLAGE_NAMES.set(new ArrayList<>(List.of("Alpha")));
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        ServerConfig.CUSTOM_VILLAGE_NAMES.set(new ArrayList<>(List.of("Beta Hill")));
        chunk("minecraft:village_taiga", 300, 60, 300, 341, 80, 341);
    }

    private String run(String command) {
        server.runCommand(player, command);
        return printed();
    }

    /**
     * The names that /villages all lists, in any order.
     */
    private Set<String> listed() {
        String feedback = run("/villages all");
        assertTrue(feedback.startsWith("[feedback] Villages: "), feedback);
        // "[feedback] Villages: " is 21 characters; the rest is split on ", " into a set, so order
        // does not matter.
        return Set.of(feedback.substring(21).trim().split(", "));
    }

    @Test
    void listsAllVillages() {
        // With no villages stored, the list after the prefix is empty.
        assertEquals("[feedback] Villages: \n", run("/villages all"));
        twoVillages();
        assertEquals(Set.of("Alpha", "Beta Hill"), listed());
    }

    @Test
    void renamesAVillage() {
        twoVillages();
        StructureData alpha = JsonUtils.getVillageByName("Alpha");
        assertEquals("[feedback] Village Alpha renamed to Oakridge\n", run("/villages rename Alpha Oakridge"));
        // The quoted argument allows a name with a space, and this rename applies to the name
        // given by the previous one.
        assertEquals("[feedback] Village Oakridge renamed to Old Oak\n", run("/villages rename Oakridge \"Old Oak\""));
        StructureData renamed = JsonUtils.getVillageByName("Old Oak");
        // Renaming keeps the id and both corners.
        assertEquals(alpha.id(), renamed.id());
        assertArrayEquals(alpha.min(), renamed.min());
        assertArrayEquals(alpha.max(), renamed.max());
        assertEquals(Set.of("Old Oak", "Beta Hill"), listed());
    }

    @Test
    void refusesANameInUse() {
        twoVillages();
        // The clash is refused and both names stay unchanged.
        assertEquals("[failure] A village named Beta Hill already exists\n", run("/villages rename Alpha \"Beta Hill\""));
        assertEquals(Set.of("Alpha", "Beta Hill"), listed());
    }

    @Test
    void teleportsToTheVillageCentre() {
        twoVillages();
        // The centre of x 0..47 and y 60..80 by integer division is (0+47)/2 = 23 and (60+80)/2 =
        // 70.
        assertEquals("[feedback] Teleported Dev to 23.0, 70.0, 23.0\n", run("/villages teleport Dev Alpha"));
        // A tick at the new position shows Alpha's title, since start() left the cooldown over.
        tick(1);
        assertEquals("[action bar] Alpha Village (#ffffff)\n", printed());
    }

    @Test
    void reportsAnUnknownVillageOrPlayer() {
        twoVillages();
        assertEquals("[failure] No village named Nowhere\n", run("/villages teleport Dev Nowhere"));
        assertEquals("[failure] No player was found\n", run("/villages teleport Nobody Alpha"));
        // Neither failed teleport moved the player, who is still at height 64.
        assertEquals(64, player.m_20186_());
    }

    @Test
    void needsPermissionLevelTwo() {
        // At level 0 the command's requirement hides it, so the dispatcher reports an unknown
        // command; at level 2 it runs.
        player.setPermissionLevel(0);
        assertEquals("[failure] Unknown or incomplete command\n", run("/villages all"));
        player.setPermissionLevel(2);
        assertEquals("[feedback] Villages: \n", run("/villages all"));
    }

    @Test
    void roundsTheCentreTowardZero() {
        ServerConfig.CUSTOM_VILLAGE_NAMES.set(new ArrayList<>(List.of("Low")));
        chunk("minecraft:village_plains", -21, -10, -21, -10, 1, -10);
        // Java division truncates toward zero: (-21 + -10)/2 = -15 rather than -16, and (-10 +
        // 1)/2 = -4 rather than -5.
        assertEquals(new BlockPos(-15, -4, -15), JsonUtils.getVillageCenter("Low"));
    }
}
