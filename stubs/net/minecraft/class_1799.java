// Stand-in for the game's ItemStack: an item and a count; its name is its item's name.
package net.minecraft;

public class class_1799 {

    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    // getName
    public class_2561 method_7964() {
        return item.method_7848();
    }

    // getItem
    public class_1792 method_7909() {
        return item;
    }

    // getCount
    public int method_7947() {
        return count;
    }

    // isOf
    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    // isEmpty
    public boolean method_7960() {
        return item == null || count <= 0;
    }
}
