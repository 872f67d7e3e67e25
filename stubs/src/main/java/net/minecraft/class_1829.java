// Stand-in for Minecraft 1.20.1's SwordItem.
package net.minecraft;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

public class class_1829 extends class_1792 {
	private final float attackDamage;
	private final float attackSpeed;

	public class_1829(class_1832 material, int attackDamage, float attackSpeed, class_1792.class_1793 settings) {
		super(settings);
		this.attackDamage = attackDamage + material.method_8028();
		this.attackSpeed = attackSpeed;
		this.maxDamage = material.method_8025();
	}

	@Override
	public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
		return slot == class_1304.field_6173
			? ImmutableMultimap.of(class_1320.ATTACK_DAMAGE, new class_1322(attackDamage), class_1320.ATTACK_SPEED, new class_1322(attackSpeed))
			: ImmutableMultimap.of();
	}

	/**
	 * Returns true without wearing the stack, unlike Minecraft, which damages it by one.
	 */
	@Override public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) { return true; }
	@Override public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) { return !miner.method_7337(); }
}
