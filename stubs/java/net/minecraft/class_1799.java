// Stand-in for Minecraft's ItemStack (class_1799): only what this mod calls.
package net.minecraft;

public class class_1799 {
    /** What an empty hand holds. */
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 method_7909() {
        return item;
    }

    /** The game's per-tick call for every carried stack; ItemStackMixin hooks its head. */
    public void method_7917(class_1937 world, class_1297 entity, class_1304 slot) {
    }
}
