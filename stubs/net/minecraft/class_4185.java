// Stand-in for Minecraft's button (intermediary class_4185): built with a label and an action run on click.
package net.minecraft;

public class class_4185 extends class_339 {

    public interface PressAction { void onPress(class_4185 button); }

    private final PressAction action;

    private class_4185(int x, int y, int width, int height, class_2561 message, PressAction action) {
        super(x, y, width, height, message);
        this.action = action;
    }

    public static Builder method_46430(class_2561 message, PressAction action) {
        return new Builder(message, action);
    }

    @Override
    void onClick() { action.onPress(this); }

    @Override
    void draw(class_332 ctx, class_327 textRenderer) {
        ctx.method_25294(x, y, x + width, y + height, 0xFF404040);
        ctx.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public static class Builder {
        private final class_2561 message;
        private final PressAction action;
        /**
         * Width and height default to 0 here; Minecraft's builder starts them at 150 and 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 message, PressAction action) {
            this.message = message;
            this.action = action;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() { return new class_4185(x, y, width, height, message, action); }
    }
}
