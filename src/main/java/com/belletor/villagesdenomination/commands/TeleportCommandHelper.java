/*
 * Reaches non-public members of the vanilla TeleportCommand by reflection: createLookAt builds its
 * nested LookAt object and teleportToPos invokes its static teleport method. Callers must create
 * the look target first and pass it through as a plain Object. Both methods look up the class and
 * member again on every call.
 */
package com.belletor.villagesdenomination.commands;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.TeleportCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

public class TeleportCommandHelper {
    /**
     * Uses the "$" binary name that Class.forName needs for a nested class.
     */
    private static final String lookAtClassName = "net.minecraft.server.commands.TeleportCommand$LookAt";

    public static int teleportToPos(CommandSourceStack source, Collection<? extends Entity> entities, ServerLevel level, Coordinates pos, Coordinates rotation, Object lookAt) throws CommandSyntaxException {
        try {
            Method teleportToPosMethod = ObfuscationReflectionHelper.findMethod(
                    TeleportCommand.class, "m_139025_", CommandSourceStack.class, Collection.class, ServerLevel.class, Coordinates.class, Coordinates.class, Class.forName(lookAtClassName)
            );
            teleportToPosMethod.setAccessible(true);
            // The null receiver works because the target method is static; its int result becomes
            // the command result.
            return (int) teleportToPosMethod.invoke(null, source, entities, level, pos, rotation, lookAt);
        } catch (Exception e) {
            e.printStackTrace();
            Message message = Component.m_237113_("Failed to teleport entities");
            throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
        }
    }

    public static Object createLookAt(Vec3 position) {
        try {
            Class<?> lookAtClass = Class.forName(lookAtClassName);
            Constructor<?> constructor = lookAtClass.getDeclaredConstructor(Vec3.class);
            constructor.setAccessible(true);
            return constructor.newInstance(position);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of throwing, so teleportToPos then receives a null look target.
            return null;
        }
    }
}
