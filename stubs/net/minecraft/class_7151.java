// Stand-in for Minecraft 1.21's structure type, with the registry of structure types.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public interface class_7151<S extends class_3195> {
    Map<class_2960, class_7151<?>> REGISTRY = new LinkedHashMap<>();

    MapCodec<S> codec();
}
