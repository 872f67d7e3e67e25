// Stand-in for Minecraft 1.20.1's MutableText.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
	private final Object content;
	private class_2583 style = class_2583.field_24360;
	private final List<class_2561> siblings = new ArrayList<>();
	class_5250(Object content) { this.content = content; }

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_10862(class_2583 newStyle) {
		style = newStyle;
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		style = style.withFormatting(formatting);
		return this;
	}

	public class_5250 method_27695(class_124... formattings) {
		for (class_124 formatting : formattings) {
			method_27692(formatting);
		}
		return this;
	}

	@Override public List<class_2561> method_10855() { return siblings; }
	@Override public class_2583 method_10866() { return style; }

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(content instanceof class_2588 t ? t.getString() : (String) content);
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}
}
