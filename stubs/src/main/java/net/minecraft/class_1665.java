// Stand-in for Minecraft 1.20.1's PersistentProjectileEntity.
package net.minecraft;

public abstract class class_1665 extends class_1676 {
	public class_1666 field_7572 = class_1666.field_7592;
	protected class_1665(class_1299<? extends class_1665> type, class_1937 world) { super(type, world); }

	protected class_1665(class_1299<? extends class_1665> type, class_1309 owner, class_1937 world) {
		this(type, world);
		method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
		method_7432(owner);
	}

	protected abstract class_1799 method_7445();

	@Override
	public void method_5773() {
		class_243 velocity = method_18798();
		class_238 path = method_5829().stretch(velocity);
		class_1297 hit = null;
		for (class_1297 entity : world.getEntities()) {
			if (entity != this && method_26958(entity) && path.method_994(entity.method_5829().method_1014(0.3))
					&& (hit == null || method_5858(entity) < method_5858(hit))) {
				hit = entity;
			}
		}
		if (hit != null) {
			method_7454(new class_3966(hit));
			if (method_31481()) {
				return;
			}
		}
		// Unlike Minecraft, there is no 0.99 air drag each tick and no block collision.
		class_243 next = method_19538().method_1019(velocity);
		method_5814(next.field_1352, next.field_1351, next.field_1350);
		if (!hasNoGravity()) {
			method_18799(velocity.method_1020(new class_243(0, 0.05, 0)));
		}
	}

	public enum class_1666 {
		field_7592
	}
}
