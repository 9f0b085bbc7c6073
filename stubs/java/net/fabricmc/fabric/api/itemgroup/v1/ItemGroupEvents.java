// Stand-in for Fabric API's ItemGroupEvents: listeners kept per creative tab, called when the host fills that tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<?>, List<Consumer<Entries>>> LISTENERS = new HashMap<>();

    public interface Event {
        void register(Consumer<Entries> listener);
    }

    public static Event modifyEntriesEvent(class_5321<?> tab) {
        return LISTENERS.computeIfAbsent(tab, key -> new ArrayList<>())::add;
    }

    /** What the tab holds after its listeners add to it. */
    public static List<class_1792> fill(class_5321<?> tab) {
        Entries entries = new Entries();
        LISTENERS.getOrDefault(tab, List.of()).forEach(listener -> listener.accept(entries));
        return entries.items;
    }

    public static final class Entries {
        private final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
