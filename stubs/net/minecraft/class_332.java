// Stand-in for Minecraft's draw context (intermediary class_332): makes no pixels, prints each draw call on
// a line of its own, with the colour as 8 hex digits.
package net.minecraft;

public class class_332 {

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void method_25298(int x, int y, int z, int width, int height, class_1058 sprite) {
        System.out.printf("sprite %d %d %d %d %s%n", x, y, width, height, sprite.name());
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %d %d %08X %s%n", x, y, color, text);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51433(textRenderer, text.string(), centerX - textRenderer.method_1727(text.string()) / 2, y, color, true);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_51433(textRenderer, text.string(), x, y, color, true);
    }
}
