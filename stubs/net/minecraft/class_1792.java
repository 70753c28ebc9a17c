// Stand-in for the game's Item: an item with its display name.
package net.minecraft;

public class class_1792 {

    private final class_2561 name;

    public class_1792(String name) {
        this.name = class_2561.method_43470(name);
    }

    // getName
    public class_2561 method_7848() {
        return name;
    }
}
