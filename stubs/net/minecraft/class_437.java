// Stand-in for Minecraft's screen (intermediary class_437): its children, the mouse and the keys as the
// stand-in client hands them on; as in 1.21, its render draws a plain background, then its children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {

    public int field_22789, field_22790;
    protected class_327 field_22793;
    protected class_310 field_22787;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;

    protected class_437(class_2561 title) {}

    /** Called when the screen is set: sizes it, clears its children, then runs method_25426. */
    void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {}

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_25420(ctx, mouseX, mouseY, delta);
        for (class_339 child : children) child.draw(ctx, field_22793);
    }

    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    /** Hands the press to the child under the cursor, which takes the focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : children)
            if (child.isMouseOver(mouseX, mouseY)) {
                focused = child;
                child.onClick();
                return true;
            }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) { return false; }

    public boolean method_25406(double mouseX, double mouseY, int button) { return false; }

    public boolean method_25421() { return true; }

    public void keyPressed(int code) {
        if (code == 259 && focused instanceof class_342 field) field.backspace();
    }

    public void charTyped(char c) {
        if (focused instanceof class_342 field) field.type(c);
    }
}
