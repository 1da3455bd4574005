/*
 * Tests what the client shows when the player enters a village. They cover the action bar title
 * with the configured complement and color, silence while staying in a village or during the
 * cooldown, and the Travelers Titles route. They also test the helpers for colors, name lists and
 * the village name packet.
 */
package com.belletor.villagesdenomination;

import com.belletor.villagesdenomination.api.event.VillageTickEvent;
import com.belletor.villagesdenomination.client.ClientConfig;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.common.Util;
import com.belletor.villagesdenomination.data.JsonUtils;
import com.belletor.villagesdenomination.network.VillageNameMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.yungnickyoung.minecraft.travelerstitles.services.Services;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.network.NetworkEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ClientTitleTest extends HostTest {
    private String a;
    private String b;

    @BeforeEach
    void twoVillages() {
        // Two villages about 300 blocks apart. No custom names are set, so their names are
        // generated and are read back by position.
        chunk("minecraft:village_plains", 0, 60, 0, 47, 80, 47);
        chunk("minecraft:village_taiga", 300, 60, 300, 340, 80, 340);
        a = JsonUtils.getVillageNameByPosition(10, 65, 10, server);
        b = JsonUtils.getVillageNameByPosition(310, 65, 310, server);
    }

    @Test
    void showsTheTitleOnTheActionBarOnEntering() {
        move(10, 65, 10);
        // Entering village A prints its name, the default complement "Village" and the default
        // color.
        assertEquals("[action bar] " + a + " Village (#ffffff)\n", printed());
        move(500, 65, 500);
        // One tick inside gives two ClientSide events with A's name, and one tick outside gives
        // two with an empty name.
        assertEquals(List.of(a, a, "", ""), events(VillageTickEvent.ClientSide.class).stream().map(VillageTickEvent::getVillageName).toList());
        // Waiting 100 ticks outside ends the cooldown, so the next entry shows a title again.
        tick(100);
        // Both config changes take effect at the next title, which gives "Town" and "#ff8800".
        ServerConfig.VILLAGE_NAME_COMPLEMENT.set("Town");
        ClientConfig.VILLAGE_NAME_COLOR.set("ff8800");
        move(310, 65, 310);
        assertEquals("[action bar] " + b + " Town (#ff8800)\n", printed());
        move(500, 65, 500);
        tick(100);
        // "orange" is not six hex digits, so the title falls back to white while the complement
        // stays "Town".
        ClientConfig.VILLAGE_NAME_COLOR.set("orange");
        move(10, 65, 10);
        assertEquals("[action bar] " + a + " Town (#ffffff)\n", printed());
    }

    @Test
    void showsNothingWhileStayingOrDuringTheCooldown() {
        move(10, 65, 10);
        printed();
        // B is entered five ticks after A, inside the cooldown, so no title appears; staying 100
        // ticks in B shows none either.
        tick(5);
        move(310, 65, 310);
        tick(100);
        assertEquals("", printed());
        move(500, 65, 500);
        // Leaving and re-entering after the cooldown shows B's title.
        move(310, 65, 310);
        assertEquals("[action bar] " + b + " Village (#ffffff)\n", printed());
    }

    @Test
    void showsTheTitleThroughTravelersTitlesWhenLoaded() {
        ModList.get().getMods().add("travelerstitles");
        // While Services.WAYSTONES reports rendering, nothing at all is printed.
        Services.WAYSTONES.setRendering(true);
        move(10, 65, 10);
        assertEquals("", printed());
        move(500, 65, 500);
        tick(100);
        Services.WAYSTONES.setRendering(false);
        move(10, 65, 10);
        // With travelerstitles listed as loaded, the title goes through it instead of the action
        // bar.
        assertEquals("[Travelers Titles] " + a + " Village (#ffffff)\n", printed());
    }

    @Test
    void validatesColors() {
        // Six hex digits pass in any case; a leading '#' or five digits fall back to "ffffff".
        assertEquals("A0b1C2", Util.validateColorOrDefault("A0b1C2"));
        assertEquals("ffffff", Util.validateColorOrDefault("#a0b1c2"));
        assertEquals("ffffff", Util.validateColorOrDefault("a0b1c"));
        // parseColor adds full alpha, so "a0b1c2" becomes 0xFFA0B1C2, and an invalid text gives
        // opaque white.
        assertEquals(0xFFA0B1C2, Util.parseColor("a0b1c2"));
        assertEquals(0xFFFFFFFF, Util.parseColor("orange"));
    }

    @Test
    void keepsOnlyListsWithoutEmptyEntries() {
        List<String> names = new ArrayList<>(List.of("Alpha", "Beta"));
        // A list with no empty entries comes back as the same instance. Null, an empty list, or a
        // single empty entry each give an empty list.
        assertSame(names, Util.getFilledStringListOrEmpty(names));
        assertEquals(List.of(), Util.getFilledStringListOrEmpty(null));
        assertEquals(List.of(), Util.getFilledStringListOrEmpty(List.of()));
        assertEquals(List.of(), Util.getFilledStringListOrEmpty(Arrays.asList("Alpha", "")));
    }

    @Test
    void decodesWhatIsEncoded() {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        // Two messages share one buffer and decode in order; a non-ASCII name and an empty name
        // both survive.
        VillageNameMsg.encode(new VillageNameMsg("Öster Hå"), buffer);
        VillageNameMsg.encode(new VillageNameMsg(""), buffer);
        NetworkEvent.Context context = new NetworkEvent.Context();
        VillageNameMsg.Handler.handle(VillageNameMsg.decode(buffer), () -> context);
        VillageNameMsg.Handler.handle(VillageNameMsg.decode(buffer), () -> context);
        // Each handled message posts one ClientSide event carrying its name.
        assertEquals(List.of("Öster Hå", ""), events(VillageTickEvent.ClientSide.class).stream().map(VillageTickEvent::getVillageName).toList());
    }
}
