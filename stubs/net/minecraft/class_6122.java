// Stand-in for Minecraft 1.21's height provider: a constant height, {"absolute": y} in JSON.
package net.minecraft;

public record class_6122(int absolute) {
}
