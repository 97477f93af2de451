/*
 * Registers a random-spread placement type under the mod id and defines the placement class it
 * decodes. That class reads spacing, separation and salt from AwsConfig, using its own unique
 * identifier as the key. The type constant is set when the interface is initialized.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.LibraryFerret;
import com.calvovel.libraryferret.worldgen.structures.AwesomePlacementRndSpread;
import com.mojang.serialization.MapCodec;

import java.util.Optional;

import net.minecraft.class_2382;
import net.minecraft.class_2960;
import net.minecraft.class_6873;
import net.minecraft.class_6875;

public interface AwsPlacement {
    /**
     * The empty body is enough. Calling a static interface method initializes the interface, which
     * evaluates AWS_PLACEMENT_TYPE and so performs the registration.
     */
    static void register() {}

    class_6875<AwesomeDungeonPlacement> AWS_PLACEMENT_TYPE = LibraryFerret.registerPlacementType(
            class_2960.method_60655(Main.MOD_ID, "random_spread"),
            () -> AwesomeDungeonPlacement.CODEC
    );

    final class AwesomeDungeonPlacement extends AwesomePlacementRndSpread {
        public static final MapCodec<AwesomeDungeonPlacement> CODEC = AwesomePlacementRndSpread.createCodec(AwesomeDungeonPlacement::new);

        public AwesomeDungeonPlacement(
                int spacing,
                int separation,
                class_6873 spreadType,
                int salt,
                class_2382 locateOffset,
                String uniqueIdentifier,
                boolean useValueFromConfiguration,
                Optional<AwesomePlacementRndSpread.SuperExclusionZone> superExclusion
        ) {
            super(spacing, separation, spreadType, salt, locateOffset, uniqueIdentifier, useValueFromConfiguration, superExclusion);
        }

        @Override
        public int bindSpacingFromConfiguration() {
            // This looks up AwsConfig on every call, so uniqueIdentifier must be a key that
            // AwsConfig.register has added.
            return AwsConfig.get(this.uniqueIdentifier).getSpacing();
        }

        @Override
        public int bindSeparationFromConfiguration() {
            return AwsConfig.get(this.uniqueIdentifier).getSeparation();
        }

        @Override
        public int bindSaltFromConfiguration() {
            return AwsConfig.get(this.uniqueIdentifier).getSalt();
        }

        @Override
        public class_6875<?> method_40166() {
            // Returns the type registered above, which links instances to CODEC.
            return AWS_PLACEMENT_TYPE;
        }
    }
}
