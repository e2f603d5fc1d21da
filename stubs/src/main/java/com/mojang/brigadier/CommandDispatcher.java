// Stand-in for Brigadier's CommandDispatcher: registers literal trees (equal literals merge) and executes typed command lines.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Gives back the node kept in the tree, which is the earlier one if this literal was
        // already registered; Brigadier returns the newly built node.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Parses the line word by word down the tree (literals first, then arguments) and runs the last node's command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = walk(root, reader, source, args);
        if (node == null || node == root) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) return node;
        int start = reader.getCursor();
        CommandSyntaxException failure = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof LiteralCommandNode<S> literal) || !child.canUse(source)) continue;
            String word = readWord(reader);
            if (word.equals(literal.getLiteral())) {
                CommandNode<S> end = walk(child, reader, source, args);
                if (end != null) return end;
            }
            reader.setCursor(start);
        }
        // Arguments are tried even after a matching literal's branch failed, and the first full
        // match wins; Brigadier tries only the matching literal.
        for (CommandNode<S> child : node.getChildren()) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument) || !child.canUse(source)) continue;
            try {
                Object value = argument.getType().parse(reader);
                if (reader.canRead() && reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument at position " + reader.getCursor());
                Map<String, Object> nested = new HashMap<>(args);
                nested.put(argument.getName(), value);
                CommandNode<S> end = walk(child, reader, source, nested);
                if (end != null) { args.putAll(nested); return end; }
            } catch (CommandSyntaxException e) {
                failure = e;
            }
            reader.setCursor(start);
        }
        if (failure != null) throw failure;
        return null;
    }

    private static String readWord(StringReader reader) {
        int start = reader.getCursor();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
}
