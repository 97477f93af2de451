// Stand-in for Minecraft 1.21's structure placement type, with the registry of placement types.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_6875<P extends StructurePlacement> {
    Map<class_2960, class_6875<?>> REGISTRY = new LinkedHashMap<>();

    MapCodec<P> codec();
}
