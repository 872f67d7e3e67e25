// Stand-in for Minecraft 1.20.1's ProjectileEntity.
package net.minecraft;

public abstract class class_1676 extends class_1297 {
	private class_1297 owner;
	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) { super(type, world); }
	public void method_7432(class_1297 entity) { owner = entity; }
	public class_1297 method_24921() { return owner; }
	/**
	 * Spectator and owner checks that Minecraft makes are absent.
	 */
	protected boolean method_26958(class_1297 entity) { return entity instanceof class_1309 && entity.method_5805(); }
	protected void method_7454(class_3966 hit) {}
}
