// Stand-in for Minecraft's EquipmentSlot (class_1304): the two hands, main hand 0 and off hand 1.
package net.minecraft;

public enum class_1304 {
    field_6173, field_6171;

    public int method_5927() {
        return ordinal();
    }
}
