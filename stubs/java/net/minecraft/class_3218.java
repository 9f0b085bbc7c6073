// Stand-in for Minecraft's ServerWorld (class_3218): a world that is not a client's, and the particles spawned in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    /** Each particle burst: the particle, then x, y, z and the count. */
    public final List<List<Object>> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public int method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(List.of(particle, x, y, z, count));
        return count;
    }
}
