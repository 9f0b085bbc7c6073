// Stand-in for Minecraft's Vec3d (class_243): only the vector arithmetic this mod calls.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(field_1352 + other.field_1352, field_1351 + other.field_1351, field_1350 + other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return method_1019(other.method_1021(-1));
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    /**
     * A zero vector gives NaN components here, where Minecraft's normalize returns the zero
     * vector.
     */
    public class_243 method_1029() {
        return method_1021(1 / Math.sqrt(method_1026(this)));
    }

    public double method_1026(class_243 other) {
        return field_1352 * other.field_1352 + field_1351 * other.field_1351 + field_1350 * other.field_1350;
    }

    public double method_1022(class_243 other) {
        class_243 between = method_1020(other);
        return Math.sqrt(between.method_1026(between));
    }
}
