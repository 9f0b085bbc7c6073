/*
 * Client-only entry point that gives the summoned-cat entity type a renderer built by class_929,
 * then logs. It relies on PrettyKittyPrincessBlade having created that type.
 */
package calvibex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_929;

/**
 * The annotation keeps this initializer to the client environment.
 */
@Environment(EnvType.CLIENT)
public class PrettyKittyPrincessBladeClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register the renderer for our Summoned Cat entity
        EntityRendererRegistry.register(PrettyKittyPrincessBlade.SUMMONED_CAT_ENTITY_TYPE,
            context -> new class_929(context));

        PrettyKittyPrincessBlade.LOGGER.info("Pretty Kitty Princess Blade Mod Client Initializer loaded.");
    }
}
