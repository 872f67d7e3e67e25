// Stand-in for Minecraft 1.20.1's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record Draw(class_2960 texture, class_2561 text, int x, int y, float u, float v, int width, int height, int color) {
	}

	public final List<Draw> draws = new ArrayList<>();
	private final int width;
	private final int height;
	private final class_4587 matrices = new class_4587();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		draws.add(new Draw(texture, null, x, y, u, v, width, height, 0));
	}

	public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// The z argument is dropped.
		method_25290(texture, x, y, u, v, width, height, textureWidth, textureHeight);
	}

	public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		draws.add(new Draw(null, text, x, y, 0, 0, 0, 0, color));
		// Width is a flat six per character here; Minecraft measures each glyph with the font.
		return x + 6 * text.getString().length();
	}

	public int method_51421() { return width; }
	public int method_51443() { return height; }
	public class_4587 method_51448() { return matrices; }
}
