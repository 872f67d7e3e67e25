/*
 * Draws a KnifeProjectileEntity by rendering a stack of the mod's REAL_KNIFE item, rotated to the
 * entity's facing blended between ticks and scaled to 0.6. The item renderer is taken from the
 * context once in the constructor and reused for every frame. The transforms are applied inside a
 * method_22903 and method_22909 pair before the superclass render runs, so they affect only the
 * knife item.
 */
package com.zensavio.client;

import com.zensavio.RealKnifeMod;
import com.zensavio.entity.KnifeProjectileEntity;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_897;
import net.minecraft.class_918;

public class KnifeProjectileRenderer extends class_897<KnifeProjectileEntity> {

	/**
	 * Only returned by method_3931; the visible knife comes from the item stack drawn in
	 * method_3936, not from this texture directly.
	 */
	private static final class_2960 TEXTURE = new class_2960(RealKnifeMod.MOD_ID, "textures/item/real_knife.png");

	private final class_918 itemRenderer;

	public KnifeProjectileRenderer(class_5617.class_5618 context) {
		super(context);
		this.itemRenderer = context.method_32168();
	}

	@Override
	public void method_3936(KnifeProjectileEntity entity, float yaw, float tickDelta, class_4587 matrices,
					   class_4597 vertexConsumers, int light) {
		// Paired with method_22909 before the super call, so the rotations and 0.6 scale apply
		// only to the item draw and not to the super render.
		matrices.method_22903();

		// Blends the previous-tick and current angles by tickDelta, so the knife turns smoothly
		// between ticks instead of snapping once per tick.
		float pitch = class_3532.method_16439(tickDelta, entity.field_6004, entity.method_36455());
		float actualYaw = class_3532.method_16439(tickDelta, entity.field_5982, entity.method_36454());

		// Rotations do not commute: yaw is applied before pitch, and swapping them or changing the
		// -180 offset changes the final pose.
		matrices.method_22907(class_7833.field_40716.rotationDegrees(actualYaw - 180));
		matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));

		matrices.method_22905(0.6f, 0.6f, 0.6f);

		class_1799 renderStack = new class_1799(RealKnifeMod.REAL_KNIFE);
		itemRenderer.method_23178(renderStack, class_811.field_4319, light,
				class_4608.field_21444, matrices, vertexConsumers, entity.method_37908(), entity.method_5628());

		matrices.method_22909();
		super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
	}

	@Override
	public class_2960 method_3931(KnifeProjectileEntity entity) {
		return TEXTURE;
	}
}
