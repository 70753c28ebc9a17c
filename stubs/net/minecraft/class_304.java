// Stand-in for the game's KeyBinding: counts presses of its key; only registered bindings hear them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {

    /** The game's bindings, in registration order. */
    public static final List<class_304> BINDINGS = new ArrayList<>();

    public final String name;
    public final String category;
    public final int code;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    /** A key press that no screen took goes to every binding of that key. */
    public static void onKeyPressed(int code) {
        for (class_304 binding : BINDINGS) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    // wasPressed: takes one press per call.
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
