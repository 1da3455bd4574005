/*
 * Registers the /villages command with rename, teleport and all branches, each delegating to a
 * handler that reads or changes stored village data through JsonUtils. Teleport resolves a village
 * centre, builds a look target and absolute coordinates, then hands off to TeleportCommandHelper.
 * Every handler returns 1, failures included, and reports errors only through chat messages.
 */
package com.belletor.villagesdenomination.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.belletor.villagesdenomination.data.JsonUtils;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Coordinates;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Commands for listing, renaming and teleporting to villages.
 */
@SuppressWarnings("SameReturnValue")
public class ModCommands {
    /**
     * Registers the villages command.
     *
     * @param dispatcher The command dispatcher.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // string() arguments take one word or a quoted phrase, so names with spaces must be
        // quoted, e.g. /villages rename "Old Town" "New Town".
        dispatcher.register(Commands.m_82127_("villages")
                .requires(source -> source.m_6761_(2))
                .then(Commands.m_82127_("rename")
                        .then(Commands.m_82129_("villageName", StringArgumentType.string())
                                .then(Commands.m_82129_("newName", StringArgumentType.string())
                                        .executes(context -> renameVillage(context.getSource(), StringArgumentType.getString(context, "villageName"), StringArgumentType.getString(context, "newName"))))))
                .then(Commands.m_82127_("teleport")
                        .then(Commands.m_82129_("target", EntityArgument.m_91466_())
                                .then(Commands.m_82129_("villageName", StringArgumentType.string())
                                        .executes(context -> teleportToVillage(context.getSource(), StringArgumentType.getString(context, "villageName"), EntityArgument.m_91474_(context, "target")))
                                )))
                .then(Commands.m_82127_("all")
                        .executes(context -> getAllVillages(context.getSource()))));
    }

    private static int getAllVillages(CommandSourceStack source) {
        List<String> villages = JsonUtils.getVillageNames();
        // An empty list yields an empty string, and the success message is still sent.
        String villagesString = String.join(", ", villages);

        // The true flag also lets the feedback be broadcast to other operators.
        source.m_288197_(() -> Component.m_237110_("commands.villages.all.success", villagesString), true);
        return 1;
    }

    private static int teleportToVillage(CommandSourceStack source, String villageName, Player target) throws CommandSyntaxException {
        BlockPos pos = JsonUtils.getVillageCenter(villageName);
        if (pos != null) {
            // The look direction is added to the eyes at the destination, so the player keeps
            // facing the same way.
            Vec3 lookAtPosition = target.m_20154_().m_82549_(Vec3.m_82514_(pos, target.m_20192_()));
            // createLookAt returns null if reflection fails, and that null is passed on unchanged.
            Object lookAt = TeleportCommandHelper.createLookAt(lookAtPosition);
            Coordinates coordinates = getCoordinates(pos);
            // A null rotation is passed, and the destination level is the command source's level,
            // not the target's.
            return TeleportCommandHelper.teleportToPos(source, List.of(target), source.m_81372_(), coordinates, null, lookAt);
        }
        // Reached when JsonUtils returns no centre for the name; the command still returns 1.
        source.m_81352_(Component.m_237110_("commands.villages.teleport.failure", villageName));
        return 1;
    }

    private static int renameVillage(CommandSourceStack source, String villageName, String newName) {
        // Only the new name is checked for a clash, so renaming a village to its own current name
        // is also refused because it is already listed.
        if (JsonUtils.getVillageNames().contains(newName)) {
            source.m_81352_(Component.m_237110_("commands.villages.rename.failure", newName));
            return 1;
        }
        // Whether villageName exists is left to JsonUtils.
        JsonUtils.renameVillage(villageName, newName);
        source.m_288197_(() -> Component.m_237110_("commands.villages.rename.success", villageName, newName), true);
        return 1;
    }

    private static Coordinates getCoordinates(BlockPos pos) throws CommandSyntaxException {
        // Builds a plain "x y z" string, e.g. BlockPos(100, 64, -20) gives "100 64 -20", so
        // parsing yields absolute rather than relative coordinates.
        String posString = pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_();
        StringReader reader = new StringReader(posString);
        // Parse errors reach the caller as CommandSyntaxException.
        return Vec3Argument.m_120841_().parse(reader);
    }
}
