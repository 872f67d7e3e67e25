// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;

public abstract class class_1309 extends class_1297 {
	private float health;
	private class_1799 activeItem = class_1799.field_8037;
	private class_1268 activeHand = class_1268.field_5808;
	private int itemUseTimeLeft;

	protected class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		this.health = method_6063();
	}

	/**
	 * Fixed at 20 here; Minecraft reads the max-health attribute.
	 */
	public float method_6063() { return 20.0f; }
	public float method_6032() { return health; }
	public void method_6033(float value) { health = Math.max(0, Math.min(method_6063(), value)); }
	public boolean method_29504() { return health <= 0; }
	@Override public boolean method_5805() { return super.method_5805() && !method_29504(); }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (world.field_9236 || method_29504()) {
			return false;
		}
		method_6033(health - amount);
		if (method_29504()) {
			method_6078(source);
		}
		return true;
	}

	public void method_6078(class_1282 source) {
		if (world instanceof class_3218 serverWorld && source.method_5529() != null) {
			ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(serverWorld, source.method_5529(), this);
		}
		method_16078();
		// Non-players vanish at once; Minecraft waits out a death animation first.
		if (!(this instanceof class_1657)) {
			method_31472();
		}
	}

	protected void method_16078() {}
	public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }
	public class_1799 method_6047() { return method_5998(class_1268.field_5808); }
	public boolean method_6057(class_1297 entity) { return entity.method_37908() == world; }
	public void method_23667(class_1268 hand, boolean fromServerPlayer) {}

	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		if (!stack.method_7960()) {
			activeItem = stack;
			activeHand = hand;
			itemUseTimeLeft = stack.method_7909().method_7881(stack);
		}
	}

	public boolean method_6115() { return !activeItem.method_7960(); }
	public class_1268 method_6058() { return activeHand; }

	public void method_6021() {
		activeItem = class_1799.field_8037;
		itemUseTimeLeft = 0;
	}

	public void method_6076() {
		if (method_6115()) {
			itemUseTimeLeft--;
			activeItem.method_7909().method_7852(world, this, activeItem, itemUseTimeLeft);
		}
	}

	public void method_6075() {
		if (method_6115()) {
			activeItem.method_7909().method_7840(activeItem, world, this, itemUseTimeLeft);
		}
		method_6021();
	}

	@Override public void method_5773() { method_6076(); }
}
