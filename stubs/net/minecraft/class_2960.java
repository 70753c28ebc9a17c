// Stand-in for the game's Identifier: "namespace:path", the namespace "minecraft" when left out.
package net.minecraft;

public class class_2960 {

    private final String namespace;
    private final String path;

    public class_2960(String id) {
        int colon = id.indexOf(':');
        this.namespace = colon < 0 ? "minecraft" : id.substring(0, colon);
        this.path = id.substring(colon + 1);
    }

    // getPath
    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
