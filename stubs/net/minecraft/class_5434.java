// Stand-in for Minecraft 1.21's jigsaw structure: the values the mod passes on.
package net.minecraft;

public class class_5434 {
    /** No dimension padding. */
    public static final int field_51911 = 0;
    /** Liquid settings: apply waterlogging. */
    public static final boolean field_52235 = true;

    public record class_11600(int blocks) {
    }
}
