/*
 * Registers a structure type under the mod id and defines the structure it decodes. Its codec is
 * given a predicate that reads AwsConfig's enabled flag for a start-pool identifier. canGenerate
 * runs three checks in order. It rejects invalid biomes within BIOME_RANGE, requires
 * projectStartToHeightmap from the data, and then requires a sampled height of at least 60 and an
 * empty fluid state at the start position.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;
import net.minecraft.class_7151;

public interface AwsStructure {
    /**
     * Calling this initializes the interface, which evaluates AWS_STRUCTURE_TYPE and registers the
     * type.
     */
    static void register() {}

    int BIOME_RANGE = 1;

    class_7151<AwesomeDungeonStructure> AWS_STRUCTURE_TYPE = LibraryFerret.registerStructureType(
            class_2960.method_60655(Main.MOD_ID, "awesome_end_structure"),
            () -> AwesomeDungeonStructure.CODEC
    );

    final class AwesomeDungeonStructure extends AwesomeStructure {
        public static final MapCodec<AwesomeDungeonStructure> CODEC = getDefaultCodec(
                10, 10, (uniqueIdentifierStartPool) -> AwsConfig.get(uniqueIdentifierStartPool).isEnabled(), AwesomeDungeonStructure::new
        );

        public AwesomeDungeonStructure(
                class_3195.class_7302 config,
                class_6880<class_3785> startPool,
                String id,
                Optional<class_2960> startJigsawName,
                int size,
                class_6122 startHeight,
                Optional<class_2902.class_2903> projectStartToHeightmap,
                class_5434.class_11600 maxDistanceFromCenter
        ) {
            // The last two arguments are fixed class_5434 constants, not parameters, so every
            // instance gets the same values.
            super(
                    config,
                    startPool,
                    id,
                    startJigsawName,
                    size,
                    startHeight,
                    projectStartToHeightmap,
                    maxDistanceFromCenter,
                    class_5434.field_51911,
                    class_5434.field_52235
            );
        }

        @Override
        protected boolean canGenerate(final class_3195.class_7149 ctx) {
            // check if the correct biome
            if (!isValidStructureBiome(ctx, AwsStructure.BIOME_RANGE)) return false;

            // This check runs only after the biome test passes, so missing data throws only for
            // chunks in a valid biome. Because of the && short-circuit, the fluid check runs only
            // when the height is 60 or more.
            if (this.projectStartToHeightmap().isEmpty())
                throw new IllegalArgumentException("Missing projectStartHeightMap in JSON, it's require by AwsStructure");

            // Check the terrain is high enough and the fluid state at the start position is empty
            return getGenerationHeight(ctx).method_10264() >= 60 &&
                    isEmptyFluidState(ctx, this.getInitialStartPosition(ctx), this.projectStartToHeightmap().get());
        }

        /**
         * Only the y value matters to canGenerate. Both the x and z helpers use offset 7, and y
         * comes from method_42381 over the 5 by 5 area.
         */
        private static class_2338 getGenerationHeight(final class_3195.class_7149 ctx) {
            // Width and depth of the area whose corners method_42381 samples.
            final int width = 5;
            final int depth = 5;
            final class_1923 chunkPos = ctx.comp_568();
            final int x = chunkPos.method_33939(7);
            final int z = chunkPos.method_33941(7);
            return new class_2338(x, class_3195.method_42381(ctx, x, z, width, depth), z);
        }

        @Override
        public class_7151<?> method_41618() {
            // Returns the type registered above, which links instances to CODEC.
            return AWS_STRUCTURE_TYPE;
        }
    }
}
