/*
 * Tests the summoned cat's life cycle in a test world. spawnCat loads the main entrypoint and
 * makes a cat through the registered type, and tick advances the world. The tests read what the
 * world and entities recorded. One test follows cats from spawn to removal, including the cases
 * that remove them early. The other saves and reloads a cat's state, then checks its health,
 * taming, goal lists and offspring.
 */
package calvibex.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import calvibex.PrettyKittyPrincessBlade;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1347;
import net.minecraft.class_1350;
import net.minecraft.class_1355;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import standin.Launcher;

class SummonedCatEntityTest {
    /**
     * A null owner leaves the cat unowned, which the load test needs before it reads saved data
     * into the cat. Every cat lands at (2, 64, 0).
     */
    private static SummonedCatEntity spawnCat(class_3218 world, class_1657 owner) throws Exception {
        Launcher.load("main");
        SummonedCatEntity cat = world.spawn(PrettyKittyPrincessBlade.SUMMONED_CAT_ENTITY_TYPE.create(world), 2, 64, 0);
        if (owner != null) {
            cat.setOwner(owner);
        }
        return cat;
    }

    private static void tick(class_3218 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    /**
     * Goal instances don't override equals, so each entry becomes [priority, goal class] for
     * comparison.
     */
    private static List<?> goals(class_1355 selector) {
        return selector.goals.stream().map(goal -> List.<Object>of(goal.getKey(), goal.getValue().getClass())).toList();
    }

    @Test
    void catShieldsItsOwnerUntilItsLifeRunsOutOrItsOwnerIsGone() throws Exception {
        class_3218 world = new class_3218();
        class_1657 owner = world.spawn(new class_1657(world), 0, 64, 0);
        SummonedCatEntity cat = spawnCat(world, owner);
        // farOwner stands 18 blocks from its cat at x 2, while owner is 2 blocks from its own.
        // Only the near owner is expected to get the effect.
        class_1657 farOwner = world.spawn(new class_1657(world), 20, 64, 0);
        spawnCat(world, farOwner);

        tick(world, 60);
        assertEquals(new class_1293(class_1294.field_5907, 40, 0, true, false), owner.effects.get(class_1294.field_5907));
        assertTrue(farOwner.effects.isEmpty());
        assertEquals(12, world.particles.size());
        assertEquals(2, world.sounds.size());

        // 60 + 339 = 399 ticks of life so far, so the cat must still stand; the next tick, its
        // 400th, removes it.
        tick(world, 339);
        assertTrue(world.entities.contains(cat));
        world.tick();
        assertFalse(world.entities.contains(cat));
        // The final burst sits at the cat's position raised by 0.5, with a count of 10.
        assertEquals(List.of(class_2398.field_11203, 2.0, 64.5, 0.0, 10), world.particles.get(world.particles.size() - 1));

        SummonedCatEntity expired = spawnCat(world, owner);
        expired.setSummonDuration(0);
        spawnCat(world, new class_1657(world)); // its owner is not in the world
        world.tick();
        // Both new cats are gone after one tick, and so is farOwner's cat, which also reached 400
        // ticks. Only the two players remain, in spawn order.
        assertEquals(List.of(owner, farOwner), world.entities);
    }

    @Test
    void loadedCatGoesOnWithTheLifeItHadLeft() throws Exception {
        class_3218 world = new class_3218();
        class_1657 owner = world.spawn(new class_1657(world), 0, 64, 0);
        SummonedCatEntity cat = spawnCat(world, owner);
        tick(world, 100);
        class_2487 saved = new class_2487();
        // State is saved after 100 ticks and the cat is removed. The reloaded cat lasts 299 more
        // ticks and goes on the 300th: 100 + 300 = 400, so the life it had left carried over.
        cat.method_5652(saved);
        cat.method_31472();
        SummonedCatEntity loaded = spawnCat(world, null);
        loaded.method_5749(saved);
        tick(world, 299);
        assertTrue(world.entities.contains(loaded));
        world.tick();
        assertFalse(world.entities.contains(loaded));

        class_2487 ownerOnly = new class_2487();
        ownerOnly.method_10582("OwnerUUID", owner.method_5667().toString());
        SummonedCatEntity fresh = spawnCat(world, null);
        fresh.method_5749(ownerOnly);
        tick(world, 399);
        assertTrue(world.entities.contains(fresh));

        class_2487 malformed = new class_2487();
        malformed.method_10582("OwnerUUID", "not-a-uuid");
        fresh.method_5749(malformed);
        world.tick();
        assertFalse(world.entities.contains(fresh));

        // A hit from the cat's own owner still lands: 8 damage leaves 16 health.
        assertTrue(fresh.method_64397(world, world.method_48963().method_48802(owner), 8));
        assertEquals(16F, fresh.health);
        assertTrue(fresh.tamed);
        // Six goals in the first selector at priorities 1 to 6, and two class_1400 goals in the
        // second, compared by class.
        assertEquals(List.of(List.of(1, class_1347.class), List.of(2, class_1366.class), List.of(3, class_1350.class),
                List.of(4, class_1394.class), List.of(5, class_1361.class), List.of(6, class_1376.class)), goals(fresh.field_6201));
        assertEquals(List.of(List.of(1, class_1400.class), List.of(2, class_1400.class)), goals(fresh.field_6185));
        // Breeding gives a plain class_1451, not another summoned cat.
        assertEquals(class_1451.class, fresh.method_5613(world, fresh).getClass());
    }
}
