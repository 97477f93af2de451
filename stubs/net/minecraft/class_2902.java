// Stand-in for Minecraft 1.21's heightmap: only the type that the mod uses.
package net.minecraft;

public class class_2902 {
    public enum class_2903 { WORLD_SURFACE_WG }
}
