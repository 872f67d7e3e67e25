// Stand-in for Minecraft 1.20.1's TypedActionResult.
package net.minecraft;

/**
 * A plain boolean stands in for Minecraft's ActionResult.
 */
public class class_1271<T> {
	public final boolean accepted;
	public final T value;

	public class_1271(boolean accepted, T value) {
		this.accepted = accepted;
		this.value = value;
	}

	public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(true, value); }
	public static <T> class_1271<T> method_22431(T value) { return new class_1271<>(false, value); }
}
