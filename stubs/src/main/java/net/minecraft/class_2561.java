// Stand-in for Minecraft 1.20.1's Text.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.List;

public interface class_2561 extends Message {
	List<class_2561> method_10855();
	class_2583 method_10866();
	static class_5250 method_43469(String key, Object... args) { return new class_5250(new class_2588(key, args)); }
	static class_5250 method_43470(String text) { return new class_5250(text); }
	static class_5250 method_43471(String key) { return method_43469(key); }
	static class_5250 method_43473() { return new class_5250(""); }
}
