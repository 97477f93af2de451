// Stand-in for Minecraft 1.21's integer vector.
package net.minecraft;

/**
 * Unlike the game's vector, this stub has no equals or hashCode over the coordinates.
 */
public class class_2382 {
    public final int x;
    public final int y;
    public final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10264() {
        return y;
    }
}
