// Stand-in for Minecraft 1.21's chunk position.
package net.minecraft;

public record class_1923(int x, int z) {
    public int method_33939(int offset) {
        return x * 16 + offset;
    }

    public int method_33941(int offset) {
        return z * 16 + offset;
    }
}
