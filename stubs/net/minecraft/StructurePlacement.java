// Stand-in for Minecraft 1.21's structure placement (plain name).
package net.minecraft;

import java.util.Map;

public abstract class StructurePlacement {
    public abstract class_6875<?> method_40166();

    /** Whether a structure of this placement's set starts in the chunk; sets holds each structure set's placement by id. */
    public abstract boolean isStartChunk(long seed, class_1923 chunk, Map<class_2960, StructurePlacement> sets);
}
