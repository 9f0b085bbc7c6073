// Stand-in for Minecraft's Entity (class_1297): only what this mod calls, with the position and look the host sets.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    /** Degrees: yaw 0 looks along +z, yaw 180 along -z; pitch 90 looks straight down. */
    public float yaw;
    public float pitch;
    /** Hurt cooldown, in ticks. */
    public int field_6008;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_243 method_5828(float tickDelta) {
        double pitchRad = Math.toRadians(pitch);
        double yawRad = Math.toRadians(-yaw);
        return new class_243(Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }

    public class_1937 method_37908() {
        return world;
    }

    public void method_31472() {
        world.entities.remove(this);
    }

    public float method_5739(class_1297 other) {
        return (float) method_19538().method_1022(other.method_19538());
    }

    public void method_5773() {
        field_6008 = Math.max(0, field_6008 - 1);
    }

    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }
}
