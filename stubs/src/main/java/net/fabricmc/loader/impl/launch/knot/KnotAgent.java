// Stand-in for how Fabric Loader applies mixins while classes load: a Java agent (-javaagent: the stubs jar) that
// starts the real Mixin library with every mixin config a fabric.mod.json lists and transforms the game's classes.
package net.fabricmc.loader.impl.launch.knot;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class KnotAgent {
	public static void premain(String args, Instrumentation instrumentation) throws ReflectiveOperationException {
		MixinBootstrap.init();
		FabricLoaderImpl.INSTANCE.getMods().forEach(mod -> mod.mixins().forEach(Mixins::addConfiguration));
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (redefined != null || name == null || !name.startsWith("net/minecraft/")) {
					return null;
				}
				try {
					String dotted = name.replace('/', '.');
					return MixinServiceKnot.transformer.transformClassBytes(dotted, dotted, bytes);
				} catch (Throwable t) {
					t.printStackTrace();
					throw t;
				}
			}
		});
	}
}
