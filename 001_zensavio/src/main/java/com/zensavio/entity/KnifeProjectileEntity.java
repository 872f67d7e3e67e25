/*
 * Implements a thrown knife with two behaviours selected by setParryMode. In attack mode it hovers
 * for 15 ticks, then on the server fires once in a straight line at the homing target's
 * mid-height, and on an entity hit damages every living entity near that hit except its owner. In
 * parry mode it skips the hover, re-aims at the target every tick at a higher speed, and on
 * contact plays effects and calls method_31472 on the target. Callers set the target and, for
 * parry, the tag after construction; on the server both modes end after a fixed lifetime and clear
 * that tag.
 */
package com.zensavio.entity;

import com.zensavio.RealKnifeMod;
import com.zensavio.item.RealKnifeItem;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3966;

public class KnifeProjectileEntity extends class_1665 {

	/**
	 * Null until setHomingTarget; both tick paths end the knife when it is null or method_5805
	 * returns false.
	 */
	private class_1297 homingTarget;
	/**
	 * Counts down once per attack-mode tick: values above 0 mean hovering, 0 means fire on this
	 * tick, and -1 means already fired.
	 */
	private int hoverTicks = 15;

	private boolean parryMode = false;
	/**
	 * Removed from the homing target whenever a parry knife ends; if null, nothing is removed.
	 */
	private String parryTargetTag;

	// Attack mode: how long before auto-despawn (5 seconds)
	private static final int ATTACK_MAX_LIFETIME = 100;
	// Parry mode: how long before auto-despawn
	private static final int PARRY_MAX_LIFETIME = 25;

	public KnifeProjectileEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
		super(entityType, world);
		this.field_7572 = class_1665.class_1666.field_7592;
		this.method_5875(true);
	}

	public KnifeProjectileEntity(class_1937 world, class_1309 owner) {
		super(RealKnifeMod.KNIFE_PROJECTILE, owner, world);
		this.field_7572 = class_1665.class_1666.field_7592;
		this.method_5875(true);
	}

	public void setParryMode() {
		this.parryMode = true;
		this.hoverTicks = 0;
	}

	public void setHomingTarget(class_1297 target) {
		this.homingTarget = target;
	}

	public void setParryTargetTag(String tag) {
		this.parryTargetTag = tag;
	}

	@Override
	protected boolean method_26958(class_1297 entity) {
		// Excludes the owner given at construction, so the knife never collides with its thrower.
		return super.method_26958(entity) && entity != this.method_24921();
	}

	@Override
	public void method_5773() {
		super.method_5773();

		// Server only, compared strictly: a parry knife ends once field_6012 exceeds 25 and an
		// attack knife once it exceeds 100. The return stops any further mode logic on that tick.
		if (!this.method_37908().field_9236 && this.field_6012 > (parryMode ? PARRY_MAX_LIFETIME : ATTACK_MAX_LIFETIME)) {
			clearParryTargetTag();
			this.method_31472();
			return;
		}

		if (parryMode) {
			tickParryMode();
			return;
		}

		tickAttackMode();
	}

	private void tickParryMode() {
		if (homingTarget == null || !homingTarget.method_5805()) {
			clearParryTargetTag();
			this.method_31472();
			return;
		}

		class_243 pos = this.method_19538();
		class_243 targetPos = homingTarget.method_19538();
		// Recomputed every tick, so a parry knife follows a moving target at a steady 3.0 per
		// tick.
		class_243 direction = targetPos.method_1020(pos).method_1029();

		double speed = 3.0;
		this.method_18799(direction.method_1021(speed));
		this.field_6037 = true;

		float yaw = (float)(class_3532.method_15349(direction.field_1350, direction.field_1352) * (180.0F / (float) Math.PI));
		float pitch = (float)(-(class_3532.method_15349(direction.field_1351,
				Math.sqrt(direction.field_1352 * direction.field_1352 + direction.field_1350 * direction.field_1350)) * (180.0F / (float) Math.PI)));
		// Same angle formulas and -90 offset as in tickAttackMode; the renderer uses whichever
		// angles were stored last.
		this.method_36456(yaw - 90f);
		this.method_36457(pitch);

		class_238 hitBox = this.method_5829();
		// Widening the target's box by 0.5 lets contact register before the two boxes strictly
		// touch.
		class_238 targetBox = homingTarget.method_5829().method_1014(0.5);
		if (hitBox.method_994(targetBox)) {
			// The sound, particle and target call happen only on the server, while the tag clear
			// and self-removal below run on both sides.
			if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
				serverWorld.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
						RealKnifeMod.CHARA_HIT_EVENT, class_3419.field_15248, 1.0f, 1.0f);
				serverWorld.method_14199(RealKnifeMod.CHARA_SWEEP,
						this.method_23317(), this.method_23318(), this.method_23321(), 1, 0, 0, 0, 0.0);
				homingTarget.method_31472();
			}
			clearParryTargetTag();
			this.method_31472();
		}
	}

	private void tickAttackMode() {
		// Starting from 15, ticks one to fifteen only hover with velocity (0, 0.01, 0), and the
		// sixteenth tick reaches the firing branch.
		if (hoverTicks > 0) {
			hoverTicks--;
			this.method_18800(0, 0.01, 0);
			return;
		}

		if (hoverTicks == 0) {
			// Set to -1 before the client check, so the client copy also stops here while only the
			// server computes and sends the shot.
			hoverTicks = -1; // fire once
			if (this.method_37908().field_9236) return;

			if (homingTarget == null || !homingTarget.method_5805()) {
				this.method_31472();
				return;
			}

			// Living targets are aimed at half their height via method_23323(0.5); other entities
			// at their method_23318 coordinate.
			double targetY = (homingTarget instanceof class_1309 le)
					? le.method_23323(0.5)
					: homingTarget.method_23318();

			class_243 knifePos = this.method_19538();
			class_243 finalTarget = new class_243(homingTarget.method_23317(), targetY, homingTarget.method_23321());
			class_243 fireDir = finalTarget.method_1020(knifePos).method_1029();
			// The direction is fixed once at this moment at 1.8 per tick; unlike parry mode, there
			// is no further homing.
			double fireSpeed = 1.8;
			this.method_18799(fireDir.method_1021(fireSpeed));
			this.field_6037 = true;

			float yaw = (float)(class_3532.method_15349(fireDir.field_1350, fireDir.field_1352) * (180.0F / (float) Math.PI));
			float pitch = (float)(-(class_3532.method_15349(fireDir.field_1351,
					Math.sqrt(fireDir.field_1352 * fireDir.field_1352 + fireDir.field_1350 * fireDir.field_1350)) * (180.0F / (float) Math.PI)));
			this.method_36456(yaw - 90f);
			this.method_36457(pitch);

			this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
					RealKnifeMod.KNIFE_FLY_EVENT, class_3419.field_15248, 0.7f, 1.0f);
		}
	}

	// Removes the scoreboard tag that marked the parried target
	private void clearParryTargetTag() {
		if (homingTarget != null && parryTargetTag != null) {
			homingTarget.method_5738(parryTargetTag);
		}
	}

	@Override
	protected class_1799 method_7445() {
		return new class_1799(RealKnifeMod.REAL_KNIFE);
	}

	@Override
	protected void method_7454(class_3966 entityHitResult) {
		class_1297 hit = entityHitResult.method_17782();
		// Parry knives ignore hits here because their contact is handled by the box test in
		// tickParryMode. Hitting the owner returns before method_31472, so the knife keeps flying.
		if (hit == this.method_24921() || parryMode) return;

		if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
			serverWorld.method_43128(null, hit.method_23317(), hit.method_23318(), hit.method_23321(),
					RealKnifeMod.CHARA_HIT_EVENT, class_3419.field_15248, 1.0f, 1.0f);
			serverWorld.method_14199(RealKnifeMod.CHARA_SWEEP,
					hit.method_23317(), hit.method_23323(0.5), hit.method_23321(), 1, 0, 0, 0, 0.0);

			// Selects every living entity, except the owner, within a box 3.0 wider on each side
			// than the hit entity's box; the hit entity itself is included when it is a living
			// class_1309.
			List<class_1309> allNearby = this.method_37908().method_8390(
					class_1309.class,
					hit.method_5829().method_1014(3.0),
					e -> e != this.method_24921() && e.method_5805()
			);

			for (class_1309 e : allNearby) {
				serverWorld.method_14199(RealKnifeMod.CHARA_DAMAGE,
						e.method_23317(), e.method_23323(0.5), e.method_23321(), 1, 0, 0, 0, 0.0);
				// A class_1657 owner is passed to method_48802 to build the damage source; any
				// other owner, or none, uses method_48831 instead.
				if (this.method_24921() instanceof class_1657 owner) {
					e.method_5643(this.method_48923().method_48802(owner), RealKnifeItem.REAL_KNIFE_DAMAGE);
				} else {
					e.method_5643(this.method_48923().method_48831(), RealKnifeItem.REAL_KNIFE_DAMAGE);
				}
			}
		}
		// Reached on both client and server for non-parry hits, so the knife ends on its first
		// valid entity hit.
		this.method_31472();
	}
}
