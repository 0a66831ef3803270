// Host stand-in.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
    private final Map<String, Node<S>> roots = new HashMap<>();
    public void register(Node<S> root) { roots.put(root.name, root); }
    public int execute(String line, S source) throws CommandSyntaxException {
        // Only the first space splits the line, and the rest goes unparsed to the single child's
        // command, unlike Brigadier, which parses arguments by type.
        String[] words = line.split(" ", 2);
        Node<S> root = roots.get(words[0]);
        if (root == null || words.length < 2 || !root.requirement.test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return root.child.command.run(new CommandContext<>(source, words[1]));
    }
    public static class Node<S> {
        private final String name;
        private Predicate<S> requirement = source -> true;
        private Node<S> child;
        private Command<S> command;
        public Node(String name) { this.name = name; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> then(Node<S> child) { this.child = child; return this; }
        public Node<S> executes(Command<S> command) { this.command = command; return this; }
    }
}
