// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private final int count;
	private class_2487 nbt;
	public class_1799(class_1935 item) { this(item, 1); }

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public static class_1799 method_7915(class_2487 nbt) {
		class_1792 item = class_7923.field_41178.get(new class_2960(nbt.method_10558("id")));
		if (item == null) {
			return field_8037;
		}
		class_1799 stack = new class_1799(item, nbt.method_10550("Count"));
		if (nbt.method_10573("tag", 10)) {
			stack.nbt = nbt.method_10562("tag").method_10553();
		}
		return stack;
	}

	public class_2487 method_7953(class_2487 out) {
		out.method_10582("id", String.valueOf(class_7923.field_41178.getId(item)));
		// Count is written as an int; Minecraft writes a byte.
		out.method_10569("Count", count);
		if (nbt != null) {
			out.method_10566("tag", nbt.method_10553());
		}
		return out;
	}

	public class_1792 method_7909() { return item; }
	public int method_7947() { return count; }
	public boolean method_7960() { return item == null || count <= 0; }
	public boolean method_31574(class_1792 other) { return item == other; }

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.nbt = nbt == null ? null : nbt.method_10553();
		return copy;
	}

	public class_2487 method_7969() { return nbt; }

	public class_2487 method_7948() {
		if (nbt == null) {
			nbt = new class_2487();
		}
		return nbt;
	}

	public boolean method_7938() { return nbt != null && nbt.method_10562("display").method_10545("Name"); }

	public class_2561 method_7964() {
		return method_7938() ? class_2561.method_43470(nbt.method_10562("display").method_10558("Name")) : item.method_7864(this);
	}

	public class_1799 method_7977(class_2561 name) {
		class_2487 display = method_7948().method_10562("display");
		// The name is stored as plain text, where Minecraft stores a JSON text component.
		display.method_10582("Name", name.getString());
		nbt.method_10566("display", display);
		return this;
	}

	public void method_30268(class_5422 section) { method_7948().method_10569("HideFlags", nbt.method_10550("HideFlags") | section.flag); }

	public enum class_5422 {
		field_25769(2), field_25770(4);
		private final int flag;
		class_5422(int flag) { this.flag = flag; }
	}
}
