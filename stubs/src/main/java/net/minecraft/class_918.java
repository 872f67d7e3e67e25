// Stand-in for Minecraft 1.20.1's ItemRenderer.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

public class class_918 {
	public record Rendered(class_1799 stack, class_811 mode, Matrix4f matrix) {
	}

	public final List<Rendered> rendered = new ArrayList<>();

	public void method_23178(class_1799 stack, class_811 mode, int light, int overlay, class_4587 matrices,
							 class_4597 vertexConsumers, class_1937 world, int seed) {
		// Records a pose-matrix copy instead of drawing, unlike the game.
		rendered.add(new Rendered(stack, mode, new Matrix4f(matrices.peek())));
	}
}
