// Stand-in for Minecraft 1.20.1's Style.
package net.minecraft;

public record class_2583(class_124 color, boolean bold, boolean underlined, boolean obfuscated,
						 class_2558 clickEvent, class_2568 hoverEvent) {
	public static final class_2583 field_24360 = new class_2583(null, false, false, false, null, null);
	public class_2583 method_10949(class_2568 hover) { return new class_2583(color, bold, underlined, obfuscated, clickEvent, hover); }
	public class_2583 method_10958(class_2558 click) { return new class_2583(color, bold, underlined, obfuscated, click, hoverEvent); }
	public class_2583 method_10977(class_124 newColor) { return new class_2583(newColor, bold, underlined, obfuscated, clickEvent, hoverEvent); }
	public class_2583 method_30938(Boolean underline) { return new class_2583(color, bold, underline, obfuscated, clickEvent, hoverEvent); }

	/**
	 * Only colors, field_1067 and field_1051 are applied; the game also applies underline, italic,
	 * strikethrough and reset.
	 */
	public class_2583 withFormatting(class_124 f) {
		return f.isColor ? method_10977(f) : new class_2583(color, bold || f == class_124.field_1067, underlined,
			obfuscated || f == class_124.field_1051, clickEvent, hoverEvent);
	}
}
