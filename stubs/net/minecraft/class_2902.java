// Stand-in for Minecraft 1.21's heightmap: only its types.
package net.minecraft;

public class class_2902 {
    public enum class_2903 { WORLD_SURFACE_WG, WORLD_SURFACE, OCEAN_FLOOR_WG, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
