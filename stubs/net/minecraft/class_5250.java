// Stand-in for the game's MutableText: a string with a style; appended text joins the string.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {

    private String string;
    private class_2583 style;

    class_5250(String string, class_2583 style) {
        this.string = string;
        this.style = style;
    }

    @Override
    public String getString() {
        return string;
    }

    @Override
    public class_5250 method_27661() {
        return new class_5250(string, style);
    }

    // styled
    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        style = styleUpdater.apply(style);
        return this;
    }

    // append
    public class_5250 method_10852(class_2561 text) {
        string += text.getString();
        return this;
    }
}
