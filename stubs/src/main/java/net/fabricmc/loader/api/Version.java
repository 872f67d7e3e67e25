// Stand-in for Fabric Loader's Version.
package net.fabricmc.loader.api;

import java.util.Arrays;

public interface Version extends Comparable<Version> {
	String getFriendlyString();

	/**
	 * Fabric falls back to a string version instead of throwing.
	 */
	static Version parse(String text) throws VersionParsingException {
		String core = text.split("\\+", 2)[0];
		int dash = core.indexOf('-');
		String pre = dash < 0 ? null : core.substring(dash + 1);
		int[] numbers;
		try {
			numbers = Arrays.stream((dash < 0 ? core : core.substring(0, dash)).split("\\.")).mapToInt(Integer::parseInt).toArray();
		} catch (NumberFormatException e) { throw new VersionParsingException("Invalid version " + text); }
		return new Semantic(text, numbers, pre);
	}

	record Semantic(String getFriendlyString, int[] numbers, String pre) implements Version {
		@Override
		public int compareTo(Version other) {
			Semantic o = (Semantic) other;
			for (int i = 0; i < Math.max(numbers.length, o.numbers.length); i++) {
				int c = Integer.compare(i < numbers.length ? numbers[i] : 0, i < o.numbers.length ? o.numbers[i] : 0);
				if (c != 0) {
					return c;
				}
			}
			if (pre == null || o.pre == null) {
				return pre == null ? (o.pre == null ? 0 : 1) : -1;
			}
			// String order: beta.10 sorts before beta.2, unlike SemVer.
			return pre.compareTo(o.pre);
		}
	}
}
