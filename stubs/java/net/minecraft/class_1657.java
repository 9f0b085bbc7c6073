// Stand-in for Minecraft's PlayerEntity (class_1657): sneaking, the overlay message and the melee hit.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean sneaking;
    /** The last message the player was sent. */
    public class_2561 message;

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        message = text;
    }

    /** The melee hit: base 1 plus the held item's attack damage. PlayerEntityMixin hooks its head. */
    public void method_7324(class_1297 target) {
        if (target instanceof class_1309 living && method_37908() instanceof class_3218 world) {
            class_1792 item = method_5998(class_1268.field_5808).method_7909();
            living.method_64397(world, world.method_48963().method_48802(this), 1 + (item == null ? 0 : item.attackDamage));
        }
    }
}
