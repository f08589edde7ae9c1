// Stands in for Brigadier's CommandDispatcher: runs a command line through the tree of literals.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        // Matches literal words only, split at single spaces, unlike Brigadier, which also parses
        // argument nodes.
        for (String word : input.split(" ")) {
            node = node == null ? null : node.children.get(word);
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: /" + input);
        return node.command.run(new CommandContext<>(source));
    }
}
