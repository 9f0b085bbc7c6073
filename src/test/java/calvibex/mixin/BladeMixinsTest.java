/*
 * Tests the blade effects that come from hooks into game classes rather than from its use action.
 * holder places a player at the origin with a blade stack in the chosen hand. The first test ticks
 * the held stack and reads the effects it gives. The second kills with the blade and checks
 * effects, sounds and orbs. The third compares a blade hit on a target facing the player with one
 * on a target facing away.
 */
package calvibex.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import calvibex.PrettyKittyPrincessBlade;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1303;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import standin.Launcher;

class BladeMixinsTest {
    private static class_1657 holder(class_1937 world, class_1268 hand) throws Exception {
        Launcher.load("main");
        class_1657 player = world.spawn(new class_1657(world), 0, 64, 0);
        player.hands.put(hand, PrettyKittyPrincessBlade.PrettyKittyPrincessBlade_ITEM.method_7854());
        return player;
    }

    @Test
    void bladeInTheMainHandHealsItsHolderAndShieldsPlayersWithinFiveBlocks() throws Exception {
        class_3218 world = new class_3218();
        world.time = 20;
        class_1657 player = holder(world, class_1268.field_5808);
        // The ally at 3 blocks is shielded and the stranger at 7 is not.
        class_1657 ally = world.spawn(new class_1657(world), 3, 64, 0);
        class_1657 stranger = world.spawn(new class_1657(world), 0, 64, 7);
        player.method_5998(class_1268.field_5808).method_7917(world, player, class_1304.field_6173);
        assertEquals(new class_1293(class_1294.field_5924, 40, 0, true, false), player.effects.get(class_1294.field_5924));
        assertEquals(Set.of(class_1294.field_5907), ally.effects.keySet());
        assertTrue(stranger.effects.isEmpty());
        assertEquals(1, world.particles.size());

        // Each of these cases must give nothing: the blade in the off hand, a client world, and a
        // loose stack ticked with no slot.
        class_1657 offHand = holder(new class_3218(), class_1268.field_5810);
        offHand.method_5998(class_1268.field_5810).method_7917(offHand.method_37908(), offHand, class_1304.field_6171);
        class_1657 client = holder(new class_1937(true), class_1268.field_5808);
        client.method_5998(class_1268.field_5808).method_7917(client.method_37908(), client, class_1304.field_6173);
        PrettyKittyPrincessBlade.PrettyKittyPrincessBlade_ITEM.method_7854().method_7917(offHand.method_37908(), offHand, null);
        assertTrue(offHand.effects.isEmpty() && client.effects.isEmpty());
    }

    @Test
    void killWithTheBladeSlowsEverythingNearAndDropsExperience() throws Exception {
        class_3218 world = new class_3218();
        class_1657 player = holder(world, class_1268.field_5808);
        class_1309 victim = world.spawn(new class_1309(null, world), 0, 64, 2);
        class_1309 bystander = world.spawn(new class_1309(null, world), 3, 64, 0);
        // 19 damage leaves the victim at 1 health, so this hit kills nothing and triggers nothing.
        victim.method_64397(world, world.method_48963().method_48802(player), 19);
        assertTrue(bystander.effects.isEmpty() && world.sounds.isEmpty());

        // Under the class_1309 hurt cooldown, only the 1 point above the last 19 lands. That takes
        // health from 1 to 0, so this hit kills.
        victim.method_64397(world, world.method_48963().method_48802(player), 20);
        // The bystander 3 blocks away gets both effects for 40 ticks at amplifier 10. The player
        // holding the blade gets none.
        assertEquals(new class_1293(class_1294.field_5909, 40, 10), bystander.effects.get(class_1294.field_5909));
        assertEquals(new class_1293(class_1294.field_5901, 40, 10), bystander.effects.get(class_1294.field_5901));
        assertTrue(player.effects.isEmpty());
        assertEquals(List.of(List.of(class_3417.field_15051, 0.0, 64.0, 2.0)), world.sounds);
        List<class_1303> orbs = world.entities.stream().filter(class_1303.class::isInstance).map(class_1303.class::cast).toList();
        // Two orbs of 10 each, the first at the victim's z of 2.
        assertEquals(List.of(10, 10), orbs.stream().map(orb -> orb.amount).toList());
        assertEquals(2.0, orbs.get(0).method_23321());

        player.hands.clear();
        // Without the blade, a kill from full health makes no new sound.
        world.spawn(new class_1309(null, world), 0, 64, -2).method_64397(world, world.method_48963().method_48802(player), 20);
        assertEquals(1, world.sounds.size());
    }

    /**
     * Each call spawns a new target at (0, 64, 2), so no hurt cooldown carries over. The player
     * looks along +z at it. A target at yaw 180 faces back toward the player, and at yaw 0 it
     * faces away.
     */
    private static float damageTaken(class_1657 player, float targetYaw) {
        class_1309 target = player.method_37908().spawn(new class_1309(null, player.method_37908()), 0, 64, 2);
        target.yaw = targetYaw;
        player.method_7324(target);
        return 20 - target.health;
    }

    @Test
    void bladeHitOnATargetFacingThePlayerDealsTenMore() throws Exception {
        class_1657 player = holder(new class_3218(), class_1268.field_5808);
        // The melee hit is 1 plus the held item's attack damage, so 11 means the blade has 10. A
        // target facing the player takes 10 more, for 21.
        assertEquals(List.of(21F, 11F), List.of(damageTaken(player, 180), damageTaken(player, 0)));
        player.hands.clear();
        // Bare-handed, the hit deals 1 either way, so the extra needs the blade.
        assertEquals(List.of(1F, 1F), List.of(damageTaken(player, 180), damageTaken(player, 0)));
    }
}
