// Stand-in for the game's DefaultedList.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A plain ArrayList here, while the game's DefaultedList wraps a delegate list.
 */
public class class_2371<E> extends ArrayList<E> {

    @SafeVarargs
    public static <E> class_2371<E> of(E... elements) {
        class_2371<E> list = new class_2371<>();
        list.addAll(Arrays.asList(elements));
        return list;
    }
}
