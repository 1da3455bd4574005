// Stand-in for Minecraft's EntityArgument: a player named on the command line.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        for (ServerPlayer player : context.getSource().m_81372_().players()) {
            if (player.name.equals(playerName))
                return player;
        }
        Message message = () -> "No player was found";
        throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
    }

    @Override
    public String parse(StringReader reader) {
        // Reads only a bare player name, unlike Minecraft, which parses a full entity selector
        // such as @p or a UUID.
        return reader.readUnquotedString();
    }
}
