// Stand-in for Minecraft's status effect (intermediary class_1291): a name and an RGB colour.
package net.minecraft;

public class class_1291 {

    public final String name;
    private final int color;

    public class_1291(String name, int color) {
        this.name = name;
        this.color = color;
    }

    public int method_5556() { return color; }
}
