// Stand-in for Minecraft's text field (intermediary class_342): text typed up to its max length.
package net.minecraft;

public class class_342 extends class_339 {

    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) { this.text = text; }

    public String method_1882() { return text; }

    void type(char c) {
        // Appends at the end, where Minecraft's field inserts at its cursor and drops invalid
        // characters.
        if (text.length() < maxLength) text += c;
    }

    void backspace() {
        if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
    }

    @Override
    void draw(class_332 ctx, class_327 textRenderer) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF000000);
        ctx.method_51433(textRenderer, text, x + 4, y + (height - 8) / 2, 0xFFE0E0E0, true);
    }
}
