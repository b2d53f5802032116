// Stand-in for Minecraft's client (intermediary class_310): holds the player, options, text renderer,
// open screen, in-game HUD and key bindings; ticks and renders frames on the stand-in main's commands.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {

    private static class_310 instance;

    public final class_746 field_1724 = new class_746();
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public final class_329 hud = new class_329(this);
    public final List<class_304> keyBindings = new ArrayList<>();
    public final int width, height;
    private final class_4074 sprites = new class_4074();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public class_4074 method_18505() { return sprites; }

    /** Effects count down unless the open screen pauses the game; then the END_CLIENT_TICK listeners run. */
    public void tick() {
        if (field_1755 == null || !field_1755.method_25421())
            field_1724.method_6026().removeIf(effect -> !effect.tick());
        ClientTickEvents.END_CLIENT_TICK.invoke(this);
    }

    /** The HUD, then the open screen; each draw call is printed. */
    public void frame() {
        class_332 ctx = new class_332();
        hud.render(ctx, new class_9779());
        if (field_1755 != null) field_1755.method_25394(ctx, 0, 0, 0f);
    }
}
