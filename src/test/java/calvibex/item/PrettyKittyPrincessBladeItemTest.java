/*
 * Drives the blade's use action. use loads the main entrypoint and calls the item's use with the
 * main hand. player sets the world clock to 1000, then places a player at the origin. A plain use
 * runs Sparkle Slash and a sneaking use runs Kitty Legion. Each test checks the server results,
 * then a second use inside the cooldown, then that a client world changes nothing.
 */
package calvibex.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import calvibex.PrettyKittyPrincessBlade;
import calvibex.entity.SummonedCatEntity;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import standin.Launcher;

class PrettyKittyPrincessBladeItemTest {
    private static class_1269 use(class_1657 player) throws Exception {
        Launcher.load("main");
        class_1792 blade = PrettyKittyPrincessBlade.PrettyKittyPrincessBlade_ITEM;
        return blade.method_7836(player.method_37908(), player, class_1268.field_5808);
    }

    private static class_1657 player(class_1937 world) {
        world.time = 1000;
        return world.spawn(new class_1657(world), 0, 64, 0);
    }

    @Test
    void sparkleSlashHitsTheConeAheadThenWaitsOutItsCooldown() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = player(world);
        // At yaw 0 the player looks along +z. near is 1.5 ahead and far is 4 ahead, behind is 1.5
        // back, and aside is about 68 degrees off the line of sight.
        class_1309 near = world.spawn(new class_1309(null, world), 0, 64, 1.5);
        class_1309 far = world.spawn(new class_1309(null, world), 0, 64, 4);
        class_1309 behind = world.spawn(new class_1309(null, world), 0, 64, -1.5);
        class_1309 aside = world.spawn(new class_1309(null, world), 2.5, 64, 1);

        assertEquals(class_1269.field_5812, use(player));
        // Damage falls with distance: 16 to near and 8 to far. The two targets outside the cone
        // take none.
        assertEquals(List.of(4F, 12F, 20F, 20F), List.of(near.health, far.health, behind.health, aside.health));
        assertTrue(near.velocity.field_1350 > 0 && far.velocity.field_1350 > 0 && behind.velocity.field_1350 == 0);
        // Index 4 of each particle record is its count.
        assertEquals(List.of(10, 10), world.particles.stream().map(burst -> burst.get(4)).toList());
        assertEquals(List.of(List.of(class_3417.field_14917, 0.0, 64.0, 0.0), List.of(class_3417.field_14741, 0.0, 64.0, 0.0)), world.sounds);

        world.time += 10;
        assertEquals(class_1269.field_5814, use(player));
        assertEquals(4F, near.health);
        // Ten ticks are half a second, so 5.5 seconds remain, which is 110 ticks at 20 a second.
        assertEquals("Sparkle Slash cooldown: 5.5 seconds", player.message.string());

        class_1937 client = new class_1937(true);
        class_1309 clientTarget = client.spawn(new class_1309(null, client), 0, 64, 1.5);
        // On a client world the use still reports field_5812 but deals no damage.
        assertEquals(class_1269.field_5812, use(player(client)));
        assertEquals(20F, clientTarget.health);
    }

    @Test
    void kittyLegionSummonsTamedCatsAroundThePlayerThenWaitsOutItsCooldown() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = player(world);
        player.sneaking = true;

        assertEquals(class_1269.field_5812, use(player));
        List<SummonedCatEntity> cats = world.entities.stream().filter(SummonedCatEntity.class::isInstance).map(SummonedCatEntity.class::cast).toList();
        assertTrue(cats.size() >= 3 && cats.size() <= 5, cats.size() + " cats");
        for (int i = 0; i < cats.size(); i++) {
            SummonedCatEntity cat = cats.get(i);
            // Cat i of n sits on a circle of radius 2 around the player at angle 2πi/n. With 4
            // cats, x and z come to about (2, 0), (0, 2), (-2, 0) and (0, -2).
            double angle = 2 * Math.PI * i / cats.size();
            assertEquals(List.of(2 * Math.cos(angle), 64.0, 2 * Math.sin(angle)), List.of(cat.method_23317(), cat.method_23318(), cat.method_23321()));
            assertTrue(cat.tamed);
            assertSame(player, cat.getOwnerPlayer());
            class_2487 nbt = new class_2487();
            cat.method_5652(nbt);
            assertEquals(Optional.of(400), nbt.method_10550("SummonDuration"));
        }
        assertEquals(1, world.sounds.size());

        world.time += 150;
        assertEquals(class_1269.field_5814, use(player));
        // 150 ticks is 7.5 seconds, and 22.5 seconds remain, which fits a 30-second cooldown.
        assertEquals("Kitty Legion cooldown: 22.5 seconds", player.message.string());
        assertEquals(cats.size() + 1, world.entities.size());
        player.sneaking = false;
        // A plain use is not held back by the Kitty Legion cooldown.
        assertEquals(class_1269.field_5812, use(player));

        class_1937 client = new class_1937(true);
        class_1657 clientPlayer = player(client);
        clientPlayer.sneaking = true;
        assertEquals(class_1269.field_5812, use(clientPlayer));
        // Only the player is in the client world, so no cats are spawned there.
        assertEquals(1, client.entities.size());
    }
}
