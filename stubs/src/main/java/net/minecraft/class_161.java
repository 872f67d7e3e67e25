// Stand-in for Minecraft 1.20.1's Advancement.
package net.minecraft;

import java.util.List;

public record class_161(List<String> criteria) {
}
