/*
 * A blade item whose right-click runs one of two server-side abilities. Without sneaking it does a
 * cone-shaped area slash; when method_5715 is true it summons 3 to 5 SummonedCatEntity instances
 * around the user. Each ability is limited by its own per-player cooldown, measured in world ticks
 * and held in static maps keyed by player UUID, so the limit applies across every stack and world.
 * tickInInventory gives effects to the holder and nearby players while the blade is selected in
 * the main hand. onKill applies effects to entities around the killer, plays a sound and drops
 * extra experience at the target.
 */
package calvibex.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

import calvibex.PrettyKittyPrincessBlade;
import calvibex.entity.SummonedCatEntity;

public class PrettyKittyPrincessBladeItem extends class_1792 {

    /**
     * Both values go to method_66333 along with class_9886.field_52590 in the constructor.
     */
    private static final float EXTRA_DAMAGE = 6.0F;
    private static final float ATTACK_SPEED = 0.19999993F;

    /**
     * Cooldowns are compared against differences of method_8510 values: 120 ticks is 6 seconds and
     * 600 ticks is 30 seconds at 20 ticks per second.
     */
    private static final int SPARKLE_SLASH_COOLDOWN = 120; // 6 seconds
    private static final int KITTY_LEGION_COOLDOWN = 600; // 30 seconds

    /**
     * Each map stores the tick of a player's last successful use; a player with no entry is
     * compared against 0.
     */
    private static final Map<UUID, Long> sparkleSlashCooldowns = new HashMap<>();
    private static final Map<UUID, Long> kittyLegionCooldowns = new HashMap<>();

    public PrettyKittyPrincessBladeItem(class_1792.class_1793 settings) {
        super(settings
                .method_66333(
                        class_9886.field_52590,
                        EXTRA_DAMAGE,
                        ATTACK_SPEED
                )
        );
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_1799 method_7854() {
        // Returns a new stack of this item on each call.
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // The sneak state alone picks the ability, and each ability keeps its own cooldown, so
        // using one does not delay the other.
        if (user.method_5715()) {
            // Shift + Right-Click: Kitty Legion (summon cats)
            return useKittyLegion(world, user, stack);
        } else {
            // Right-Click: Sparkle Slash (area attack)
            return useSparkleSlash(world, user, stack);
        }
    }

    private class_1269 useSparkleSlash(class_1937 world, class_1657 user, class_1799 stack) {
        // The client returns field_5812 without touching the cooldown maps, so only server calls
        // record or check cooldowns.
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        long currentTick = world.method_8510();
        UUID playerId = user.method_5667();
        long lastSparkleSlash = sparkleSlashCooldowns.getOrDefault(playerId, 0L);

        // Check cooldown
        if (currentTick - lastSparkleSlash < SPARKLE_SLASH_COOLDOWN) {
            long remainingTicks = SPARKLE_SLASH_COOLDOWN - (currentTick - lastSparkleSlash);
            double remainingSeconds = remainingTicks / 20.0;
            user.method_7353(
                    class_2561.method_43470(String.format("Sparkle Slash cooldown: %.1f seconds", remainingSeconds)),
                    true
            );
            return class_1269.field_5814;
        }

        // Set cooldown
        sparkleSlashCooldowns.put(playerId, currentTick);

        performSparkleSlash(world, user);
        return class_1269.field_5812;
    }

    private class_1269 useKittyLegion(class_1937 world, class_1657 user, class_1799 stack) {
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        long currentTick = world.method_8510();
        UUID playerId = user.method_5667();
        long lastKittyLegion = kittyLegionCooldowns.getOrDefault(playerId, 0L);

        // Check cooldown
        if (currentTick - lastKittyLegion < KITTY_LEGION_COOLDOWN) {
            long remainingTicks = KITTY_LEGION_COOLDOWN - (currentTick - lastKittyLegion);
            double remainingSeconds = remainingTicks / 20.0;
            user.method_7353(
                    class_2561.method_43470(String.format("Kitty Legion cooldown: %.1f seconds", remainingSeconds)),
                    true
            );
            return class_1269.field_5814;
        }

        // Set cooldown
        kittyLegionCooldowns.put(playerId, currentTick);

        performKittyLegion(world, user);
        return class_1269.field_5812;
    }

    private void performSparkleSlash(class_1937 world, class_1657 user) {
        if (!(world instanceof class_3218 serverWorld)) return;

        class_243 userPos = user.method_19538();
        class_243 lookVec = user.method_5828(1.0F);

        // Create area of effect in front of player
        class_238 searchBox = class_238.method_30048(userPos.method_1019(lookVec.method_1021(3.0)), 6.0, 6.0, 6.0);

        List<class_1297> nearbyEntities = world.method_8335(user, searchBox);

        for (class_1297 entity : nearbyEntities) {
            if (entity instanceof class_1309 target && entity != user) {
                // toEntity is the normalized direction from the user to the entity; the acos of
                // its dot product with lookVec is used as the angle between them, so an entity
                // straight ahead gives 0.
                class_243 toEntity = entity.method_19538().method_1020(userPos).method_1029();
                double angle = Math.acos(lookVec.method_1026(toEntity));

                // Check if entity is in front of player (120 degree cone)
                if (angle <= Math.toRadians(60)) {
                    // The box alone admits entities up to its corners, so this 6-block distance
                    // from the user's position trims the area to a sphere.
                    double distance = userPos.method_1022(entity.method_19538());

                    if (distance <= 6.0) {
                        // Calculate damage based on distance (more damage when closer)
                        float damage = distance <= 2.0 ? 16.0f : 8.0f;

                        // The damage source comes from the user, so the user is credited for the
                        // hit.
                        target.method_64397(serverWorld, world.method_48963().method_48802(user), damage);

                        // Knockback
                        target.method_6005(1.5, -toEntity.field_1352, -toEntity.field_1350);

                        // Sparkle particles
                        serverWorld.method_65096(
                                class_2398.field_11207,
                                entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                                10,
                                0.5, 0.5, 0.5,
                                0.1
                        );
                    }
                }
            }
        }

        // Sound effects
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14917,
                class_3419.field_15248,
                0.7f,
                1.5f
        );

        // A second, quieter sound is played at the same spot after the first.
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_14741,
                class_3419.field_15248,
                0.3f,
                1.2f
        );
    }

    private void performKittyLegion(class_1937 world, class_1657 user) {
        if (!(world instanceof class_3218 serverWorld)) return;

        class_243 userPos = user.method_19538();

        // Summon 3-5 cats around the player
        int catCount = 3 + world.method_8409().method_43048(3);

        for (int i = 0; i < catCount; i++) {
            // Cats are evenly spaced on a 2-block circle at the user's height: with 4 cats the
            // angles are 0, 90, 180 and 270 degrees.
            double angle = (2 * Math.PI * i) / catCount;
            double x = userPos.field_1352 + Math.cos(angle) * 2.0;
            double z = userPos.field_1350 + Math.sin(angle) * 2.0;
            double y = userPos.field_1351;

            // Create custom summoned cat entity
            SummonedCatEntity cat = new SummonedCatEntity(PrettyKittyPrincessBlade.SUMMONED_CAT_ENTITY_TYPE, world);
            cat.method_5814(x, y, z);

            // Owner and duration are set before method_8649 adds the cat, so its first tick
            // already finds an owner and does not remove it.
            cat.setOwner(user);
            cat.setSummonDuration(400); // 20 seconds

            world.method_8649(cat);

            // Spawn particles
            serverWorld.method_65096(
                    class_2398.field_11207,
                    x, y + 1.0, z,
                    5,
                    0.3, 0.3, 0.3,
                    0.05
            );
        }

        // Sound effects
        world.method_43128(
                null,
                user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15051,
                class_3419.field_15248,
                0.8f,
                0.8f
        );
    }

    /**
     * Acts only for a player, only on the server, and only when the blade is the selected slot and
     * the main-hand stack is this exact stack object (== compares identity, not contents).
     */
    public void tickInInventory(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (!(entity instanceof class_1657 player)) return;

        if (world.field_9236) return;

        // Apply effects while holding the blade
        if (selected && player.method_5998(class_1268.field_5808) == stack) {
            // Effect on the holder
            player.method_6092(new class_1293(
                    class_1294.field_5924,
                    40,
                    0,
                    true,
                    false
            ));

            // Aura for nearby allies
            List<class_1657> nearbyPlayers = world.method_8390(
                    class_1657.class,
                    class_238.method_30048(player.method_19538(), 10.0, 10.0, 10.0),
                    p -> p != player && p.method_5739(player) <= 5.0
            );

            for (class_1657 ally : nearbyPlayers) {
                ally.method_6092(new class_1293(
                        class_1294.field_5907,
                        40,
                        0,
                        true,
                        false
                ));
            }

            // Sparkle particles around player (every second)
            if (world.method_8510() % 20 == 0 && world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_11201,
                        player.method_23317(), player.method_23318() + 1.5, player.method_23321(),
                        1,
                        0.3, 0.3, 0.3,
                        0.0
                );
            }
        }
    }

    /**
     * Server only; the killer is the centre of the effect area and the target is where the sound,
     * burst and orbs appear.
     */
    public void onKill(class_1937 world, class_1657 killer, class_1309 target) {
        if (world.field_9236) return;

        // Create a sparkle shockwave on kill
        List<class_1309> nearbyEnemies = world.method_8390(
                class_1309.class,
                class_238.method_30048(killer.method_19538(), 10.0, 10.0, 10.0),
                entity -> entity != killer && entity.method_5739(killer) <= 5.0
        );

        for (class_1309 enemy : nearbyEnemies) {
            // Apply debuffs
            enemy.method_6092(new class_1293(class_1294.field_5909, 40, 10));
            enemy.method_6092(new class_1293(class_1294.field_5901, 40, 10));

            // Sparkle particles
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_11201,
                        enemy.method_23317(), enemy.method_23318() + 1.0, enemy.method_23321(),
                        3,
                        0.3, 0.3, 0.3,
                        0.1
                );
            }
        }

        // Kill sound
        if (world instanceof class_3218 serverWorld) {
            world.method_43128(
                    null,
                    target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_15051,
                    class_3419.field_15248,
                    1.0f,
                    0.8f
            );

            // Sparkle burst on kill location
            serverWorld.method_65096(
                    class_2398.field_11248,
                    target.method_23317(), target.method_23318() + 1.0, target.method_23321(),
                    10,
                    0.5, 0.5, 0.5,
                    0.2
            );

            // Experience bonus
            int extraXP = 20;
            // Splits the 20 bonus XP into orbs of at most 10 each, so 20 gives two orbs of 10; a
            // total of 25 would give 10, 10 and 5.
            while (extraXP > 0) {
                int orbValue = Math.min(extraXP, 10);
                class_1303.method_31493(serverWorld, target.method_19538(), orbValue);
                extraXP -= orbValue;
            }
        }
    }
}
