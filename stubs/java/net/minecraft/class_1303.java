// Stand-in for Minecraft's ExperienceOrbEntity (class_1303): an orb of some amount in the world.
package net.minecraft;

public class class_1303 extends class_1297 {
    public final int amount;

    private class_1303(class_1937 world, int amount) {
        super(null, world);
        this.amount = amount;
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) {
        world.spawn(new class_1303(world, amount), pos.field_1352, pos.field_1351, pos.field_1350);
    }
}
