/*
 * Defines an End dungeon structure that is enabled per start pool through AwsEndConfig and placed
 * from one height sample taken at the chunk. The codec feeds decoded settings into the
 * constructor, which passes them unchanged to AwesomeStructure. canGenerate and
 * getInitialStartPosition both call getGenerationHeight, so the height check and the start
 * position come from the same calculation.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.worldgen.structures.AwesomeStructure;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

import org.jetbrains.annotations.NotNull;

interface AwsEndStructure {

    /**
     * The predicate passes the value it receives to AwsEndConfig.get and reads isEnabled, and
     * AwesomeDungeonStructure::new is the factory, so the constructor's parameter list must fit
     * what getDefaultCodec supplies.
     */
    Codec<AwesomeDungeonStructure> CODEC =
            AwesomeDungeonStructure.getDefaultCodec(1, 2, uniqueResourceLocationStartPool -> AwsEndConfig.get(uniqueResourceLocationStartPool).isEnabled(), AwesomeDungeonStructure::new);

    class AwesomeDungeonStructure extends AwesomeStructure {

        int BIOME_RANGE = 1;

        public AwesomeDungeonStructure(Structure.StructureSettings config,
                                       Holder<StructureTemplatePool> startPool,
                                       String id,
                                       Optional<ResourceLocation> startJigsawName,
                                       int size,
                                       HeightProvider startHeight,
                                       Optional<Heightmap.Types> projectStartToHeightmap,
                                       int maxDistanceFromCenter) {
            // All eight values are forwarded as they arrive; no validation happens here.
            super(config, startPool, id, startJigsawName, size, startHeight, projectStartToHeightmap, maxDistanceFromCenter);
        }

        // Surface height sampled over a small area around the middle of the chunk
        private static int getGenerationHeight(Structure.GenerationContext ctx) {
            int sampleOffsetX = 5;
            int sampleOffsetZ = 5;
            ChunkPos chunkPos = ctx.f_226628_();
            // The same argument 7 is used on both axes, and 5, 5 go to m_226576_ with the
            // resulting coordinates.
            int blockX = chunkPos.m_151382_(7);
            int blockZ = chunkPos.m_151391_(7);
            return m_226576_(ctx, blockX, blockZ, sampleOffsetX, sampleOffsetZ);
        }

        @Override
        protected boolean canGenerate(Structure.GenerationContext ctx) {

            int height = getGenerationHeight(ctx);

            // The bound is inclusive: a sampled height of 59 rejects the chunk, 60 accepts it.
            return height >= 60;
        }

        @Override
        protected BlockPos getInitialStartPosition(@NotNull Structure.GenerationContext ctx) {
            // The height is recomputed rather than stored, so it matches the canGenerate result
            // only if both calls see the same context.
            int height = getGenerationHeight(ctx);
            return ctx.f_226628_().m_151394_(height);
        }

        @Override
        public @NotNull StructureType<?> m_213658_() {
            // The registered type is read from Main through get() on each call.
            return Main.AWS_STRUCTURE_TYPE.get();
        }
    }
}
