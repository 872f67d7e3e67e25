// Stand-in for Minecraft 1.20.1's ArrowEntity.
package net.minecraft;

public class class_1667 extends class_1665 {
	public class_1667(class_1299<? extends class_1667> type, class_1937 world) { super(type, world); }
	@Override protected class_1799 method_7445() { return class_1799.field_8037; }

	@Override
	protected void method_7454(class_3966 hit) {
		// Unlike Minecraft, there are no critical hits or piercing.
		hit.method_17782().method_5643(new class_1282("arrow", method_24921()), (float) Math.ceil(method_18798().length() * 2));
		method_31472();
	}
}
