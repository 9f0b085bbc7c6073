// Stand-in for Minecraft's ParticleTypes (class_2398): the particles this mod spawns, used as their own type.
package net.minecraft;

public enum class_2398 { field_11207, field_11203, field_11201, field_11248 }
