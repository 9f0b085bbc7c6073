// Stand-in for Minecraft's CatEntity (class_1451): taming, the owner, the vanilla cat's attributes and its child.
package net.minecraft;

import java.util.UUID;

public class class_1451 extends class_1296 {
    public boolean tamed;
    public UUID owner;

    public class_1451(class_1299<? extends class_1451> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26881() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 10.0)
                .method_26868(class_5134.field_23719, 0.3)
                .method_26868(class_5134.field_23721, 3.0);
    }

    public void method_6173(boolean tamed, boolean updateAttributes) {
        this.tamed = tamed;
    }

    /**
     * Only the owner's UUID is recorded here; the game's setOwner also marks the animal tamed.
     */
    public void method_6170(class_1657 player) {
        owner = player.method_5667();
    }

    public class_1451 method_6573(class_3218 world, class_1296 mate) {
        return new class_1451(null, world);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_6573(world, mate);
    }
}
