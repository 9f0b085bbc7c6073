// Stand-in for Minecraft's StatusEffects (class_1294): the effects this mod gives, used as their own type.
package net.minecraft;

public enum class_1294 { field_5924, field_5907, field_5909, field_5901 }
