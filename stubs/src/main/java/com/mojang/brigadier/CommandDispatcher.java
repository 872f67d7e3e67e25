// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();
	/**
	 * Returns nothing; Brigadier returns the built node.
	 */
	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }

	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		List<ArgumentBuilder<S, ?>> children = roots;
		Command<S> command = null;
		for (String word : input.trim().split(" +")) {
			ArgumentBuilder<S, ?> match = null;
			for (ArgumentBuilder<S, ?> child : children) {
				if (!child.getRequirement().test(source)) {
					continue;
				}
				if (child instanceof LiteralArgumentBuilder<?> literal && literal.getLiteral().equals(word)) {
					match = child;
					break;
				}
				// Tried in order, so an argument before a matching literal takes the word;
				// Brigadier prefers the literal.
				if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
					context.put(argument.getName(), argument.getType().parse(new StringReader(word)));
					match = child;
					break;
				}
			}
			if (match == null) {
				throw new CommandSyntaxException(children == roots ? "Unknown command" : "Incorrect argument for command");
			}
			command = match.getCommand();
			children = match.getArguments();
		}
		if (command == null) {
			throw new CommandSyntaxException("Unknown or incomplete command");
		}
		return command.run(context);
	}
}
