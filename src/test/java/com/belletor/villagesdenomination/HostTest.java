/*
 * Test state has two lifetimes. The static block and EVENTS last for the whole JVM, so the
 * listeners registered there serve every test, while start() rebuilds the server, the player and
 * the config values before each test and then clears EVENTS. The helpers advance the server one
 * tick per move, and read back recorded events and captured output.
 */
package com.belletor.villagesdenomination;

import com.belletor.villagesdenomination.client.ClientConfig;
import com.belletor.villagesdenomination.common.ServerConfig;
import com.belletor.villagesdenomination.common.VillageHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.yungnickyoung.minecraft.travelerstitles.services.Services;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the mod once, as the example does (with Waystones), and gives each test a new server on an
 * empty world with the player Dev, the default configs, a client out of its title cooldown, and what
 * the stand-ins print.
 */
public abstract class HostTest {
    /**
     * Every event posted on the bus goes here. It is cleared only in start(), after the warm-up
     * ticks, so a test sees only its own events.
     */
    static final List<Event> EVENTS = new ArrayList<>();
    /**
     * The real standard output is kept so that restore() can put it back after the capture.
     */
    private static final PrintStream STDOUT = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * JUnit gives each test a new empty directory, so village files never carry over from one test
     * to the next.
     */
    @TempDir
    Path world;
    MinecraftServer server;
    ServerPlayer player;

    static {
        // The mod ids must be listed before the constructor runs, because the constructor checks
        // whether Waystones is loaded.
        ModList.get().getMods().addAll(List.of(VillagesDenomination.MODID, "waystones"));
        new VillagesDenomination();
        MinecraftForge.EVENT_BUS.register(VillageHandler.class);
        // Registering the class subscribes the static record method, which takes Event and so
        // receives every event posted on the bus.
        MinecraftForge.EVENT_BUS.register(HostTest.class);
    }

    @SubscribeEvent
    public static void record(Event event) {
        EVENTS.add(event);
    }

    @BeforeEach
    void start() {
        // Config values and the mod list are static and outlive each test, so every test resets
        // them. ClientTitleTest adds travelerstitles and changes the rendering flag.
        ServerConfig.VILLAGE_NAME_COMPLEMENT.set("Village");
        ServerConfig.CUSTOM_VILLAGE_NAMES.set(new ArrayList<>());
        ServerConfig.STRUCTURES_BLACKLIST.set(new ArrayList<>());
        ClientConfig.VILLAGE_NAME_COLOR.set("ffffff");
        ModList.get().getMods().remove("travelerstitles");
        Services.WAYSTONES.setRendering(false);
        server = new MinecraftServer(world);
        player = server.join("Dev");
        // The warm-up ticks run before EVENTS is cleared and output is captured, so their events
        // and prints are discarded.
        tick(100);
        EVENTS.clear();
        // Autoflush makes each println reach the buffer at once.
        System.setOut(new PrintStream(printed, true));
    }

    @AfterEach
    void restore() {
        System.setOut(STDOUT);
    }

    /**
     * What was printed since the last call.
     */
    String printed() {
        String text = printed.toString();
        // Resetting the buffer makes the next call return only newer output.
        printed.reset();
        return text;
    }

    /**
     * The box is minX, minY, minZ, maxX, maxY, maxZ; fewer than six numbers throws.
     */
    void chunk(String structureId, int... box) {
        server.overworld().loadChunk(structureId, new BoundingBox(box[0], box[1], box[2], box[3], box[4], box[5]));
    }

    void move(double x, double y, double z) {
        player.setPos(x, y, z);
        // One tick after moving lets the tick handlers see the new position.
        server.tick();
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            server.tick();
    }

    <T extends Event> List<T> events(Class<T> type) {
        // isInstance keeps subtypes and keeps the posting order.
        return EVENTS.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
