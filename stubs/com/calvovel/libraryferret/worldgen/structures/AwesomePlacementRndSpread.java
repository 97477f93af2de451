// Stand-in for the library's random spread placement, whose spacing, separation and salt may come from the configuration.
package com.calvovel.libraryferret.worldgen.structures;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.StructurePlacement;
import net.minecraft.class_1923;
import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_6873;

public abstract class AwesomePlacementRndSpread extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final class_6873 spreadType;
    private final int salt;
    protected final String uniqueIdentifier;
    private final boolean useValueFromConfiguration;
    private final Optional<SuperExclusionZone> superExclusion;

    /**
     * locateOffset is dropped in this stub, while the game's structure placement keeps it and adds
     * it to a start chunk's first block when the structure is located.
     */
    protected AwesomePlacementRndSpread(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset,
            String uniqueIdentifier, boolean useValueFromConfiguration, Optional<SuperExclusionZone> superExclusion) {
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
        this.salt = salt;
        this.uniqueIdentifier = uniqueIdentifier;
        this.useValueFromConfiguration = useValueFromConfiguration;
        this.superExclusion = superExclusion;
    }

    public interface Factory<P extends AwesomePlacementRndSpread> {
        P create(int spacing, int separation, class_6873 spreadType, int salt, class_2382 locateOffset, String uniqueIdentifier,
                boolean useValueFromConfiguration, Optional<SuperExclusionZone> superExclusion);
    }

    /** No start within chunkCount chunks of a start of one of the other structure sets. */
    public record SuperExclusionZone(List<class_2960> otherSets, int chunkCount) {
    }

    public static <P extends AwesomePlacementRndSpread> MapCodec<P> createCodec(Factory<P> factory) {
        return json -> {
            JsonObject zone = json.getAsJsonObject("super_exclusion_zone");
            JsonArray offset = json.getAsJsonArray("locate_offset");
            return factory.create(json.get("spacing").getAsInt(), json.get("separation").getAsInt(),
                    class_6873.valueOf(json.get("spread_type").getAsString().toUpperCase()), json.get("salt").getAsInt(),
                    offset == null ? new class_2382(0, 0, 0) : new class_2382(offset.get(0).getAsInt(), offset.get(1).getAsInt(), offset.get(2).getAsInt()),
                    json.get("unique_identifier").getAsString(), json.get("use_value_from_configuration").getAsBoolean(),
                    Optional.ofNullable(zone).map(z -> new SuperExclusionZone(z.getAsJsonArray("other_sets").asList().stream()
                            .map(set -> class_2960.of(set.getAsString())).toList(), z.get("chunk_count").getAsInt())));
        };
    }

    public abstract int bindSpacingFromConfiguration();

    public abstract int bindSeparationFromConfiguration();

    public abstract int bindSaltFromConfiguration();

    /** The game's random spread: one start in each square region of spacing chunks, at offsets below spacing - separation. */
    @Override
    public boolean isStartChunk(long seed, class_1923 chunk, Map<class_2960, StructurePlacement> sets) {
        int spacing = useValueFromConfiguration ? bindSpacingFromConfiguration() : this.spacing;
        int limit = spacing - (useValueFromConfiguration ? bindSeparationFromConfiguration() : separation);
        int regionX = Math.floorDiv(chunk.x(), spacing);
        int regionZ = Math.floorDiv(chunk.z(), spacing);
        Random random = new Random(regionX * 341873128712L + regionZ * 132897987541L + seed + (useValueFromConfiguration ? bindSaltFromConfiguration() : salt));
        if (chunk.x() != regionX * spacing + spreadType.evaluate(random, limit) || chunk.z() != regionZ * spacing + spreadType.evaluate(random, limit)) return false;
        if (superExclusion.isEmpty()) return true;
        SuperExclusionZone zone = superExclusion.get();
        for (class_2960 set : zone.otherSets())
            for (int dx = -zone.chunkCount(); dx <= zone.chunkCount(); dx++)
                for (int dz = -zone.chunkCount(); dz <= zone.chunkCount(); dz++)
                    if (sets.get(set).isStartChunk(seed, new class_1923(chunk.x() + dx, chunk.z() + dz), sets)) return false;
        return true;
    }
}
