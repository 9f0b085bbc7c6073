// Stand-in for Minecraft's LivingEntity (class_1309): health from its type's default attributes, effects, hands and knockback.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    public final Map<class_5134, Double> attributes = new EnumMap<>(class_5134.class);
    public final Map<class_1294, class_1293> effects = new EnumMap<>(class_1294.class);
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public float health;
    public class_243 velocity = new class_243(0, 0, 0);
    private float lastDamage;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes.putAll(FabricDefaultAttributeRegistry.ATTRIBUTES.getOrDefault(type, Map.of()));
        health = attributes.getOrDefault(class_5134.field_23716, 20.0).floatValue();
    }

    /** In the hurt cooldown only a harder hit lands, by what it adds. LivingEntityMixin hooks its return. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        boolean cooling = field_6008 > 10;
        if (cooling && amount <= lastDamage) {
            return false;
        }
        health -= cooling ? amount - lastDamage : amount;
        field_6008 = cooling ? field_6008 : 20;
        lastDamage = amount;
        return true;
    }

    public boolean method_29504() {
        return health <= 0;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    /** Pushes the entity away from the direction (x, z). */
    public void method_6005(double strength, double x, double z) {
        velocity = velocity.method_1019(new class_243(-x, 0, -z).method_1029().method_1021(strength));
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }
}
