// Stand-in for Minecraft's clickable widget (intermediary class_339): a box with a label.
package net.minecraft;

public abstract class class_339 {

    protected final int x, y, width, height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * Minecraft's widget also checks active and visible here; this does not.
     */
    boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    void onClick() {}

    abstract void draw(class_332 ctx, class_327 textRenderer);
}
