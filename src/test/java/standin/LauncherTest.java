/*
 * Tests what the two entrypoints register. main must put the blade and the summoned cat type in
 * the registries, give the cat type its default attributes and add the blade to a creative tab.
 * client must register the cat's renderer factory.
 */
package standin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import calvibex.PrettyKittyPrincessBlade;
import calvibex.entity.SummonedCatEntity;
import calvibex.item.PrettyKittyPrincessBladeItem;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_929;

class LauncherTest {
    @Test
    void mainInitializationRegistersTheBladeTheCatAndTheTabEntry() throws Exception {
        Launcher.load("main");
        class_1792 blade = class_7923.field_41178.entries.get(class_2960.method_60655(PrettyKittyPrincessBlade.MOD_ID, "calvibex"));
        assertInstanceOf(PrettyKittyPrincessBladeItem.class, blade);
        assertEquals(1, blade.maxCount);
        // The base class_1792 returns false here, so true must come from the blade's own class.
        assertTrue(blade.method_7886(blade.method_7854()));

        var type = class_7923.field_41177.entries.get(class_2960.method_60655(PrettyKittyPrincessBlade.MOD_ID, "summoned_cat"));
        SummonedCatEntity cat = assertInstanceOf(SummonedCatEntity.class, type.create(new class_3218()));
        // class_1309 copies the attributes registered for its type, so equal values show the cat
        // type was registered with this builder.
        assertEquals(SummonedCatEntity.createSummonedCatAttributes().values, cat.attributes);
        // The blade is the only entry the listeners add to this tab.
        assertEquals(List.of(blade), ItemGroupEvents.fill(class_7706.field_40202));
    }

    @Test
    void clientInitializationRegistersTheSummonedCatRenderer() throws Exception {
        Launcher.load("client");
        class_5617<?> factory = EntityRendererRegistry.FACTORIES.get(PrettyKittyPrincessBlade.SUMMONED_CAT_ENTITY_TYPE);
        assertInstanceOf(class_929.class, factory.create(new class_5617.class_5618()));
    }
}
