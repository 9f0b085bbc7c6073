// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793): only what this mod calls.
package net.minecraft;

import java.util.Objects;

public class class_1792 {
    public final class_5321<class_1792> key;
    public final int maxCount;
    public final float attackDamage;

    public class_1792(class_1793 settings) {
        key = Objects.requireNonNull(settings.key, "Item id not set");
        maxCount = settings.maxCount;
        attackDamage = settings.attackDamage;
    }

    /**
     * Always false in this stub; the game's Item gives true for an enchanted stack.
     */
    public boolean method_7886(class_1799 stack) {
        return false;
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_1269.field_5811;
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private float attackDamage;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        /** A sword's attack damage is the given damage plus the material's bonus. */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            // attackSpeed goes unused here, unlike the game's sword settings.
            this.attackDamage = attackDamage + material.attackDamageBonus();
            return this;
        }
    }
}
