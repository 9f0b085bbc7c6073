/*
 * A cat that starts tamed and exists only for a limited time. Each server tick it counts its age
 * and removes itself when the duration runs out or its owner can't be found. Otherwise it
 * re-applies an effect to an owner within 16 blocks and emits particles and a sound at fixed
 * intervals. Owner UUID, duration and age are written to and read from NBT, so a reloaded cat
 * resumes its countdown. Callers set the owner and duration before adding it to the world, as
 * performKittyLegion does, and incoming damage is halved before the parent handles it.
 */
package calvibex.entity;

import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1347;
import net.minecraft.class_1350;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1451;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

public class SummonedCatEntity extends class_1451 {
    /**
     * Stays null until setOwner runs or a load reads a valid UUID; while it is null,
     * getOwnerPlayer returns null and the next server tick removes the cat.
     */
    private UUID ownerId;
    /**
     * 400 ticks is 20 seconds at 20 ticks per second; method_5749 falls back to the same value
     * when the saved key is absent.
     */
    private int summonDuration = 400; // 20 seconds in ticks
    /**
     * Advanced only on the server side and saved, so the countdown survives a reload.
     */
    private int ticksExisted = 0;

    public SummonedCatEntity(class_1299<? extends class_1451> entityType, class_1937 world) {
        super(entityType, world);
        // Summoned cats start out tamed
        this.method_6173(true, false);
    }

    /**
     * Starts from the parent's attribute builder and overrides four values;
     * PrettyKittyPrincessBlade.onInitialize registers the result for SUMMONED_CAT_ENTITY_TYPE.
     */
    public static class_5132.class_5133 createSummonedCatAttributes() {
        return class_1451.method_26881()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 3.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23717, 16.0);
    }

    @Override
    protected void method_5959() {
        // Remove the inherited goals
        this.field_6201.method_35113(goal -> true);
        // The always-true predicate empties both selectors, so only the goals added below remain;
        // a lower number is a higher priority.
        this.field_6185.method_35113(goal -> true);

        // Basic cat AI behaviors
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.2, false));
        this.field_6201.method_6277(3, new class_1350(this, 1.0, 3.0F, 1.0F));
        this.field_6201.method_6277(4, new class_1394(this, 0.8));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 8.0F));
        this.field_6201.method_6277(6, new class_1376(this));

        // Target mobs and players
        this.field_6185.method_6277(1, new class_1400<>(this, class_1308.class, true, false));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true, false));
    }

    /**
     * The UUID is kept because it is what gets saved and what getOwnerPlayer looks up; the player
     * object also goes to method_6170.
     */
    public void setOwner(class_1657 owner) {
        this.ownerId = owner.method_5667();
        this.method_6170(owner);
    }

    /**
     * Looks the owner up by UUID in the cat's current world on every call, so the result is null
     * when that player isn't found there.
     */
    public class_1657 getOwnerPlayer() {
        if (this.ownerId == null) {
            return null;
        }
        return this.method_37908().method_18470(this.ownerId);
    }

    public void setSummonDuration(int ticks) {
        this.summonDuration = ticks;
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Everything below runs only when field_9236 is false, so age, removal and effects are
        // decided on the server alone.
        if (!this.method_37908().field_9236) {
            this.ticksExisted++;

            // Check if duration expired
            if (this.ticksExisted >= this.summonDuration) {
                spawnDespawnParticles();
                this.method_31472();
                return;
            }

            // Check if owner is still valid
            class_1657 owner = getOwnerPlayer();
            // A missing owner removes the cat without the despawn particles that expiry shows.
            if (owner == null) {
                this.method_31472();
                return;
            }

            // Aura for the owner while within 16 blocks
            if (this.method_5739(owner) <= 16.0) {
                owner.method_6092(new class_1293(
                        class_1294.field_5907,
                        40, // 2 seconds duration (refreshed each tick)
                        0,
                        true,
                        false
                ));
            }

            // Periodic summoning particles
            if (this.ticksExisted % 10 == 0 && this.method_37908() instanceof class_3218 serverWorld) {
                serverWorld.method_65096(
                        class_2398.field_11207,
                        this.method_23317(),
                        this.method_23318() + 0.5,
                        this.method_23321(),
                        1,
                        0.1, 0.1, 0.1,
                        0.02
                );
            }

            // Periodic sound every 3 seconds
            if (this.ticksExisted % 60 == 0) {
                // Fires when the age is a multiple of 60, so first at tick 60 and about six times
                // over a 400-tick life.
                this.method_37908().method_43128(
                        null,
                        this.method_23317(),
                        this.method_23318(),
                        this.method_23321(),
                        class_3417.field_14741,
                        class_3419.field_15254,
                        0.3f,
                        1.2f
                );
            }
        }
    }

    /**
     * Spawns 10 particles spread 0.3 on each axis half a block above the cat; called only on
     * expiry, just before removal.
     */
    private void spawnDespawnParticles() {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(
                    class_2398.field_11203,
                    this.method_23317(),
                    this.method_23318() + 0.5,
                    this.method_23321(),
                    10,
                    0.3, 0.3, 0.3,
                    0.05
            );
        }
    }

    /**
     * The amount is halved before the parent sees it: a hit of 10 arrives as 5.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Summoned cats take half damage
        return super.method_64397(world, source, amount * 0.5f);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The owner key is written only when set; method_5749 treats a missing key the same as no
        // owner.
        if (this.ownerId != null) {
            nbt.method_10582("OwnerUUID", this.ownerId.toString());
        }
        nbt.method_10569("SummonDuration", this.summonDuration);
        nbt.method_10569("TicksExisted", this.ticksExisted);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key becomes an empty string, leaving ownerId as it was; a malformed UUID sets
        // it to null, so the cat is removed on its next server tick.
        String ownerUuidString = nbt.method_10558("OwnerUUID").orElse("");
        if (!ownerUuidString.isEmpty()) {
            try {
                this.ownerId = UUID.fromString(ownerUuidString);
            } catch (IllegalArgumentException e) {
                this.ownerId = null;
            }
        }
        // The fallbacks match the field initializers, so saves without these keys load as a fresh
        // 20-second cat.
        this.summonDuration = nbt.method_10550("SummonDuration").orElse(400);
        this.ticksExisted = nbt.method_10550("TicksExisted").orElse(0);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return super.method_6573(world, mate);
    }
}
