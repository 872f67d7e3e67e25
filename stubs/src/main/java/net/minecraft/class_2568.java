// Stand-in for Minecraft 1.20.1's HoverEvent.
package net.minecraft;

public class class_2568 {
	private final Object value;
	/**
	 * The action argument is dropped here.
	 */
	public <T> class_2568(class_5247<T> action, T contents) { this.value = contents; }
	public Object getValue() { return value; }

	public static final class class_5247<T> {
		public static final class_5247<class_2561> field_24342 = new class_5247<>();
	}
}
