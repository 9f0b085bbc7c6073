// Stand-in for Minecraft's ItemGroups (class_7706): the key of the creative tab this mod adds to.
package net.minecraft;

public class class_7706 {
    public static final class_5321<?> field_40202 = class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60655("minecraft", "item_group")), class_2960.method_60655("minecraft", "combat"));
}
