// Stand-in for the game's Text.
package net.minecraft;

public interface class_2561 {

    String getString();

    // copy
    class_5250 method_27661();

    // literal
    static class_5250 method_43470(String string) {
        return new class_5250(string, class_2583.EMPTY);
    }

    // empty
    static class_5250 method_43473() {
        return method_43470("");
    }
}
