// Stand-in for Minecraft 1.21's template pool: the mod only refers to pools by id.
package net.minecraft;

public class class_3785 {
}
