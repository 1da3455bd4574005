// Stand-in for Minecraft's TeleportCommand: its private teleport routine moves the entities and reports
// where they went.
package net.minecraft.server.commands;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import java.util.Collection;

public class TeleportCommand {
    /**
     * The stand-in has one level and entities that do not turn, so the level, rotation and look target
     * are not applied.
     */
    private static int m_139025_(CommandSourceStack source, Collection<? extends Entity> targets, ServerLevel level, Coordinates position, Coordinates rotation, LookAt lookAt) {
        Vec3 pos = position.getPosition(source);
        for (Entity target : targets) {
            target.setPos(pos.x(), pos.y(), pos.z());
            source.m_288197_(() -> Component.m_237113_("Teleported " + target.name + " to " + pos.x() + ", " + pos.y() + ", " + pos.z()), true);
        }
        return targets.size();
    }

    static class LookAt {
        private final Vec3 position;

        LookAt(Vec3 position) {
            this.position = position;
        }
    }
}
