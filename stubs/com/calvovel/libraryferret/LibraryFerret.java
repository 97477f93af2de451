// Stand-in for the library mod libraryferret: registers the mod's types in the game's registries.
package com.calvovel.libraryferret;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.StructurePlacement;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6875;
import net.minecraft.class_7151;

public final class LibraryFerret {
    /** The codec is read from the supplier each time the type is asked for it. */
    public static <S extends class_3195> class_7151<S> registerStructureType(class_2960 id, Supplier<MapCodec<S>> codec) {
        final class_7151<S> type = codec::get;
        class_7151.REGISTRY.put(id, type);
        return type;
    }

    public static <P extends StructurePlacement> class_6875<P> registerPlacementType(class_2960 id, Supplier<MapCodec<P>> codec) {
        final class_6875<P> type = codec::get;
        class_6875.REGISTRY.put(id, type);
        return type;
    }
}
