package com.calvovel.awesomedungeonend.mixins;

import java.util.Map;

import net.minecraft.class_3195;
import net.minecraft.class_5311;
import net.minecraft.class_5314;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor interface for StructuresConfig
 * <p>
 * This accessor allows replacing the structures map of a StructuresConfig
 **/
@Mixin(class_5311.class)
public interface StructuresConfigAccessor {

    /**
     * Mixin generates this setter to assign the target's "structures" field; the name must match
     * that field.
     */
    @Accessor("structures")
    void setStructures(Map<class_3195<?>, class_5314> structureConfigMap);

}
