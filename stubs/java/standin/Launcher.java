// Stand-in for Fabric Loader's start: calls the entrypoints fabric.mod.json names, once each, then prints what the
// host holds. Agent has applied the mixins by then.
package standin;

import java.util.HashSet;
import java.util.Set;

import com.google.gson.JsonElement;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Launcher {
    private static final Set<String> LOADED = new HashSet<>();

    public static void main(String[] args) throws ReflectiveOperationException {
        load("main");
        // Client entrypoints always run here, unlike Fabric Loader on a dedicated server.
        load("client");
        System.out.println("items: " + class_7923.field_41178.entries.keySet());
        System.out.println("entity types: " + class_7923.field_41177.entries.keySet());
        System.out.println("creative tab " + class_7706.field_40202.value() + ": "
                + ItemGroupEvents.fill(class_7706.field_40202).stream().map(item -> item.key.value()).toList());
        class_7923.field_41177.entries.forEach((id, type) -> {
            class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(type);
            if (factory != null) {
                System.out.println("renderer for " + id + ": " + factory.create(new class_5617.class_5618()).getClass().getName());
            }
        });
    }

    /** Calls the entrypoints of this kind ("main" or "client") once, as the loader does. */
    public static void load(String kind) throws ReflectiveOperationException {
        if (!LOADED.add(kind)) {
            return;
        }
        for (JsonElement name : Agent.modJson().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
            // Names are taken only as classes with no-arg constructors; Fabric Loader also accepts
            // Class::method and Class::field forms.
            Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
            if (kind.equals("main")) {
                ((ModInitializer) entrypoint).onInitialize();
            } else {
                ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
    }
}
