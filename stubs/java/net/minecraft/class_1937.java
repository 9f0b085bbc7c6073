// Stand-in for Minecraft's World (class_1937): its entities, time, random and the sounds played, for the host to drive and read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_1297> entities = new ArrayList<>();
    /** Each sound played: the sound, then x, y and z. */
    public final List<List<Object>> sounds = new ArrayList<>();
    public long time;
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();

    public class_1937(boolean isClient) {
        field_9236 = isClient;
    }

    /** The host's world tick: the time advances, then each entity ticks. */
    public void tick() {
        time++;
        List.copyOf(entities).forEach(class_1297::method_5773);
    }

    /** The host's spawn: places the entity, then adds it as method_8649 does. */
    public <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        method_8649(entity);
        return entity;
    }

    public long method_8510() {
        return time;
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8390(class_1297.class, box, entity -> entity != except);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.method_1006(entity.method_19538()) && predicate.test(entity)).toList();
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
        sounds.add(List.of(sound, x, y, z));
    }

    public class_5819 method_8409() {
        return random;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1657 method_18470(UUID uuid) {
        return entities.stream().filter(entity -> entity instanceof class_1657 && entity.method_5667().equals(uuid))
                .map(class_1657.class::cast).findFirst().orElse(null);
    }
}
