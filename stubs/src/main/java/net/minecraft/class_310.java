// Stand-in for Minecraft 1.20.1's MinecraftClient.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public final class_634 networkHandler = new class_634();
	public final class_702 particleManager = new class_702();
	public class_746 field_1724;
	public class_638 world;
	public MinecraftServer server;
	public static class_310 method_1551() { return INSTANCE; }
	/**
	 * Tasks always wait here for the next method_1574, even when called on the client thread,
	 * where Minecraft can run them at once.
	 */
	public void execute(Runnable task) { tasks.add(task); }

	public void method_1574() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		particleManager.tick();
	}

	public class_332 renderHud(int scaledWidth, int scaledHeight) {
		class_332 context = new class_332(scaledWidth, scaledHeight);
		HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
		return context;
	}
}
