// Stand-in for the game's Registry: hands out each entry's id and iterates in registration order.
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {

    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public T register(class_2960 id, T entry) {
        ids.put(entry, id);
        return entry;
    }

    /** The stand-in game empties it before it loads a new set of items. */
    public void clear() {
        ids.clear();
    }

    // getId
    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    @Override
    public Iterator<T> iterator() {
        return ids.keySet().iterator();
    }
}
