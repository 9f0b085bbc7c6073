// Stand-in for Minecraft's SoundEvents (class_3417): the sounds this mod plays, used as their own type.
package net.minecraft;

public enum class_3417 { field_14741, field_14917, field_15051 }
