// Stand-in for Minecraft 1.21's random spread type.
package net.minecraft;

import java.util.Random;

public enum class_6873 {
    LINEAR,
    TRIANGULAR;

    /** An offset below limit: one draw, or for TRIANGULAR the mean of two. */
    public int evaluate(Random random, int limit) {
        return this == LINEAR ? random.nextInt(limit) : (random.nextInt(limit) + random.nextInt(limit)) / 2;
    }
}
