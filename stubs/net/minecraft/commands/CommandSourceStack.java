// Stand-in for Minecraft's CommandSourceStack: a player running a command; feedback and failures are
// printed.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.function.Supplier;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public boolean m_6761_(int level) {
        return player.getPermissionLevel() >= level;
    }

    /**
     * allowLogging is ignored here; Minecraft may also tell operators when it is true.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        System.out.println("[feedback] " + message.get().getString());
    }

    public void m_81352_(Component message) {
        System.out.println("[failure] " + message.getString());
    }

    public ServerLevel m_81372_() {
        return (ServerLevel) player.m_9236_();
    }
}
