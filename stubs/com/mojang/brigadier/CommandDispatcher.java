// Stand-in for Brigadier's CommandDispatcher: holds the registered command trees and runs a command line
// through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /**
     * Follows, word by word, the first child that the source may use and that parses; the last node
     * reached must be executable.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        do {
            if (node != null)
                reader.skip();
            node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                int start = reader.getCursor();
                if (child.getRequirement().test(source) && child.parse(reader, arguments)
                        && (!reader.canRead() || reader.peek() == ' ')) {
                    node = child;
                    break;
                }
                reader.setCursor(start);
            }
            if (node == null)
                break;
            children = node.getArguments();
        } while (reader.canRead());
        // Every failure, including an argument that did not parse, ends in this one message;
        // Brigadier's dispatcher reports a single argument's parse error with that error's own
        // message.
        if (node == null || node.getCommand() == null) {
            Message message = () -> "Unknown or incomplete command";
            throw new CommandSyntaxException(new SimpleCommandExceptionType(message), message);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
