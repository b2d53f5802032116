// Stand-in for Minecraft's in-game HUD (intermediary class_329): runs the mixin handlers injected into its
// methods by the stand-in loader, and draws the vanilla effect overlay as plain sprites in the top-right corner.
package net.minecraft;

import net.fabricmc.loader.impl.ModLoader;

public class class_329 {

    private final class_310 client;

    public class_329(class_310 client) { this.client = client; }

    public void render(class_332 ctx, class_9779 counter) {
        if (ModLoader.inject(this, "render", "HEAD", ctx, counter)) return;
        renderStatusEffectOverlay(ctx, counter);
        ModLoader.inject(this, "render", "TAIL", ctx, counter);
    }

    public void renderStatusEffectOverlay(class_332 ctx, class_9779 counter) {
        if (ModLoader.inject(this, "renderStatusEffectOverlay", "HEAD", ctx, counter)) return;
        int x = client.width;
        for (class_1293 effect : client.field_1724.method_6026())
            ctx.method_25298(x -= 25, 1, 0, 18, 18, client.method_18505().method_18663(effect.method_5579()));
        ModLoader.inject(this, "renderStatusEffectOverlay", "TAIL", ctx, counter);
    }
}
