// Stand-in for Brigadier's StringReader.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	public StringReader(String string) { this.string = string; }

	/**
	 * Parses the whole string; Brigadier reads only from its cursor.
	 */
	public int readInt() throws CommandSyntaxException {
		try {
			return Integer.parseInt(string);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException(string.isEmpty() ? "Expected integer" : "Invalid integer '" + string + "'");
		}
	}
}
