// Stand-in for Minecraft 1.20.1's PlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661(this);
	private final class_1796 itemCooldownManager = new class_1796();
	public final List<class_2561> messages = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();

	protected class_1657(class_1937 world) {
		super(class_1299.PLAYER, world);
		this.eyeHeight = 1.62;
	}

	/**
	 * Damage is the 1.0 base plus main-hand attack-damage modifiers, with no cooldown, critical
	 * hits or enchantment bonus as in Minecraft.
	 */
	public void method_7324(class_1297 target) {
		class_1799 stack = method_6047();
		float damage = 1.0f;
		if (!stack.method_7960()) {
			for (class_1322 modifier : stack.method_7909().method_7844(class_1304.field_6173).get(class_1320.ATTACK_DAMAGE)) {
				damage += (float) modifier.value();
			}
		}
		if (target.method_5643(method_48923().method_48802(this), damage) && target instanceof class_1309 living && !stack.method_7960()) {
			stack.method_7909().method_7873(stack, living, this);
		}
	}

	/**
	 * The ownership flag is ignored, and no throw velocity is given.
	 */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		class_1542 item = new class_1542(world, method_23317(), method_23320() - 0.3, method_23321(), stack);
		world.method_8649(item);
		return item;
	}

	public boolean method_7337() { return false; }
	public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
	public class_1796 method_7357() { return itemCooldownManager; }
	public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { sounds.add(sound); }
	public class_1661 method_31548() { return inventory; }

	@Override
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? inventory.method_7391() : inventory.method_5438(40); }
	@Override protected void method_16078() { inventory.method_7388(); }
	@Override protected void method_5652(class_2487 nbt) { nbt.method_10569("SelectedItemSlot", inventory.selectedSlot); }
	@Override protected void method_5749(class_2487 nbt) { inventory.selectedSlot = nbt.method_10550("SelectedItemSlot"); }

	@Override
	public void method_5773() {
		itemCooldownManager.method_7903();
		super.method_5773();
		inventory.method_7381();
	}
}
