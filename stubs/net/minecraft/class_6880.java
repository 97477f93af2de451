// Stand-in for Minecraft 1.21's registry entry: a reference by id.
package net.minecraft;

public record class_6880<T>(class_2960 id) {
}
