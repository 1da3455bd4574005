// Stand-in for Minecraft's server: one overworld kept in a world folder, its players, their ticks and
// their commands.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.nio.file.Path;

public class MinecraftServer {
    private final Path worldDirectory;
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();

    public MinecraftServer(Path worldDirectory) {
        this.worldDirectory = worldDirectory;
        ServerLifecycleHooks.handleServerAboutToStart(this);
    }

    public Path m_129843_(LevelResource resource) {
        return worldDirectory.resolve(resource.id());
    }

    /**
     * Only the overworld exists here; the nether and end give null, though Minecraft loads them.
     */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return Level.f_46428_.equals(dimension) ? overworld : null;
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /**
     * The player stands at 0 64 0 in the overworld; the stand-in client's player is made for it.
     */
    public ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(overworld, name);
        player.setPos(0, 64, 0);
        overworld.players().add(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(name);
        return player;
    }

    /**
     * Only player ticks are posted, both phases in order; Minecraft also posts server and level
     * ticks.
     */
    public void tick() {
        for (ServerPlayer player : overworld.players()) {
            for (TickEvent.Phase phase : TickEvent.Phase.values())
                MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, player));
        }
    }

    public void runCommand(ServerPlayer player, String command) {
        commands.performCommand(new CommandSourceStack(player), command);
    }
}
