// Stand-in for Minecraft's server-side player, with its permission level.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

/**
 * Messages to it are dropped, unlike in Minecraft.
 */
public class ServerPlayer extends Player {
    private int permissionLevel = 4;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }
}
