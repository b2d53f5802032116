// Stand-in for Minecraft's text renderer (intermediary class_327): a plain width of 6 per character.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return 6 * text.length(); }
}
