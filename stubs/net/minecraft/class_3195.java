// Stand-in for Minecraft 1.21's structure, its settings and its generation context.
package net.minecraft;

import java.util.Optional;
import java.util.Set;

public abstract class class_3195 {
    protected final class_7302 settings;

    protected class_3195(class_7302 settings) {
        this.settings = settings;
    }

    public abstract class_7151<?> method_41618();

    /** Where the structure generates in the context's chunk, or empty when it does not. */
    public abstract Optional<class_2338> findGenerationPoint(class_7149 ctx);

    /** The lowest surface (WORLD_SURFACE_WG) height at the four corners of the area. */
    public static int method_42381(class_7149 ctx, int x, int z, int width, int depth) {
        final class_2902.class_2903 type = class_2902.class_2903.WORLD_SURFACE_WG;
        final WorldView world = ctx.world();
        return Math.min(Math.min(world.height(type, x, z), world.height(type, x + width, z)),
                Math.min(world.height(type, x, z + depth), world.height(type, x + width, z + depth)));
    }

    public record class_7302(Set<String> biomes) {
    }

    public record class_7149(class_1923 comp_568, long seed, WorldView world) {
    }

    /** What generation reads of the world. */
    public interface WorldView {
        int height(class_2902.class_2903 type, int x, int z);

        String biome(int x, int z);

        boolean hasFluid(int x, int y, int z);
    }
}
