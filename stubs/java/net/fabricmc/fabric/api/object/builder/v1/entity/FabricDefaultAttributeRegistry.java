// Stand-in for Fabric API's FabricDefaultAttributeRegistry: the default attributes living entities of a type start with.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public final class FabricDefaultAttributeRegistry {
    public static final Map<class_1299<?>, Map<class_5134, Double>> ATTRIBUTES = new HashMap<>();

    public static void register(class_1299<? extends class_1309> type, class_5132.class_5133 builder) {
        ATTRIBUTES.put(type, Map.copyOf(builder.values));
    }
}
