// Stand-in for Minecraft's EntityAttributes (class_5134): the attributes this mod sets, used as their own type.
package net.minecraft;

public enum class_5134 { field_23716, field_23721, field_23719, field_23717 }
