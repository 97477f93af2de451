// Stand-in for the library's structure: generates in a chunk when its start pool is enabled and canGenerate holds.
package com.calvovel.libraryferret.worldgen.structures;

import com.google.gson.JsonElement;
import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3785;
import net.minecraft.class_5434;
import net.minecraft.class_6122;
import net.minecraft.class_6880;

public abstract class AwesomeStructure extends class_3195 {
    private final class_6880<class_3785> startPool;
    private final class_6122 startHeight;
    private final Optional<class_2902.class_2903> projectStartToHeightmap;
    private Predicate<String> enabled;

    protected AwesomeStructure(class_7302 config, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size,
            class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, class_5434.class_11600 maxDistanceFromCenter,
            int dimensionPadding, boolean applyWaterlogging) {
        super(config);
        this.startPool = startPool;
        this.startHeight = startHeight;
        this.projectStartToHeightmap = projectStartToHeightmap;
    }

    public interface Factory<S extends AwesomeStructure> {
        S create(class_7302 config, class_6880<class_3785> startPool, String id, Optional<class_2960> startJigsawName, int size,
                class_6122 startHeight, Optional<class_2902.class_2903> projectStartToHeightmap, class_5434.class_11600 maxDistanceFromCenter);
    }

    /** Decodes a structure JSON, refusing a size outside minSize..maxSize; enabled is asked with the start pool's id. */
    public static <S extends AwesomeStructure> MapCodec<S> getDefaultCodec(int minSize, int maxSize, Predicate<String> enabled, Factory<S> factory) {
        return json -> {
            int size = json.get("size").getAsInt();
            if (size < minSize || size > maxSize) throw new IllegalArgumentException("size " + size + " is outside " + minSize + ".." + maxSize);
            Set<String> biomes = new HashSet<>();
            json.getAsJsonArray("biomes").forEach(biome -> biomes.add(biome.getAsString()));
            S structure = factory.create(new class_7302(biomes), new class_6880<>(class_2960.of(json.get("start_pool").getAsString())),
                    json.get("id").getAsString(), Optional.ofNullable(json.get("start_jigsaw_name")).map(name -> class_2960.of(name.getAsString())),
                    size, new class_6122(json.getAsJsonObject("start_height").get("absolute").getAsInt()),
                    Optional.ofNullable(json.get("project_start_to_heightmap")).map(JsonElement::getAsString).map(class_2902.class_2903::valueOf),
                    new class_5434.class_11600(json.get("max_distance_from_center").getAsInt()));
            ((AwesomeStructure) structure).enabled = enabled;
            return structure;
        };
    }

    @Override
    public Optional<class_2338> findGenerationPoint(class_7149 ctx) {
        if (!enabled.test(startPool.id().toString()) || !canGenerate(ctx)) return Optional.empty();
        return Optional.of(getInitialStartPosition(ctx));
    }

    protected abstract boolean canGenerate(class_7149 ctx);

    /** True when the biome at the centre of each chunk within range chunks is one of the structure's. */
    protected boolean isValidStructureBiome(class_7149 ctx, int range) {
        class_1923 chunk = ctx.comp_568();
        for (int dx = -range; dx <= range; dx++)
            for (int dz = -range; dz <= range; dz++)
                if (!settings.biomes().contains(ctx.world().biome((chunk.x() + dx) * 16 + 8, (chunk.z() + dz) * 16 + 8))) return false;
        return true;
    }

    public Optional<class_2902.class_2903> projectStartToHeightmap() {
        return projectStartToHeightmap;
    }

    /** True when there is no fluid at that heightmap's surface at pos's x and z. */
    protected boolean isEmptyFluidState(class_7149 ctx, class_2338 pos, class_2902.class_2903 heightmapType) {
        return !ctx.world().hasFluid(pos.x, ctx.world().height(heightmapType, pos.x, pos.z), pos.z);
    }

    /** The chunk's first block, at start_height plus, with project_start_to_heightmap, the surface height there. */
    protected class_2338 getInitialStartPosition(class_7149 ctx) {
        int x = ctx.comp_568().method_33939(0);
        int z = ctx.comp_568().method_33941(0);
        return new class_2338(x, startHeight.absolute() + projectStartToHeightmap.map(type -> ctx.world().height(type, x, z)).orElse(0), z);
    }
}
