/*
 * A random-spread structure placement whose spacing, separation and salt can come from
 * AwsEndConfig. CODEC builds instances through the public constructor, which passes every argument
 * to the library base class. Each bind method looks up the AwsEndConfig entry by uniqueIdentifier.
 * That identifier must therefore match a key added by AwsEndConfig.register, and register must
 * already have run.
 */
package com.calvovel.awesomedungeonend;

import com.calvovel.libraryferret.worldgen.structures.AwesomePlacementRndSpread;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.Vec3i;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacementType;

import org.jetbrains.annotations.NotNull;

final class AwsEndPlacement extends AwesomePlacementRndSpread
{
    public static final Codec<AwsEndPlacement> CODEC = AwesomePlacementRndSpread.createCodec(AwsEndPlacement::new);


    public AwsEndPlacement(int spacing, int separation, RandomSpreadType spreadType, int salt, Vec3i locateOffset, String uniqueIdentifier, boolean useValueFromConfiguration, Optional<AwesomePlacementRndSpread.SuperExclusionZone> superExclusion)
    {
        super(spacing, separation, spreadType, salt, locateOffset, uniqueIdentifier, useValueFromConfiguration, superExclusion);
    }

    @Override
    public int bindSpacingFromConfiguration()
    {
        // Each bind method does a fresh lookup, so values set by a later register call are picked
        // up.
        return AwsEndConfig.get(uniqueIdentifier).getSpacing();
    }

    @Override
    public int bindSeparationFromConfiguration()
    {
        return AwsEndConfig.get(uniqueIdentifier).getSeparation();
    }

    @Override
    public int bindSaltFromConfiguration()
    {
        return AwsEndConfig.get(uniqueIdentifier).getSalt();
    }

    @NotNull
    @Override
    public StructurePlacementType<?> m_203443_()
    {
        // Returns the placement type supplied by Main.AWS_PLACEMENT_TYPE.
        return Main.AWS_PLACEMENT_TYPE.get();
    }
}
