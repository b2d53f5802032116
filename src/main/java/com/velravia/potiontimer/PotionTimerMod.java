/*
 * Creates the shared config and HUD instances, loads the config once the client initialises,
 * registers two key bindings and, at the end of each client tick, opens the config or move screen
 * for presses of those keys.
 */
package com.velravia.potiontimer;

import com.velravia.potiontimer.hud.PotionHud;
import com.velravia.potiontimer.screen.ConfigScreen;
import com.velravia.potiontimer.screen.MoveHudScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class PotionTimerMod implements ClientModInitializer {

    /**
     * Static so PotionHud and the drag handlers read and write this one instance.
     */
    public static HudConfig config = new HudConfig();
    public static PotionHud hud    = new PotionHud();

    private static class_304 configKey;
    private static class_304 moveKey;

    @Override
    public void onInitializeClient() {
        // Loaded before the tick handler is registered, so the first tick already sees the saved
        // values.
        config.load();

        // [,] → Config Screen
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.potiontimer.config",
                class_3675.class_307.field_1668, 44, "category.potiontimer"));

        // [.] → Move HUD
        moveKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.potiontimer.move",
                class_3675.class_307.field_1668, 46, "category.potiontimer"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop consumes every queued press of this tick; a screen opens only while
            // client.field_1755 is null, and extra presses are dropped.
            while (configKey.method_1436()) {
                if (client.field_1755 == null)
                    client.method_1507(new ConfigScreen(null));
            }
            while (moveKey.method_1436()) {
                if (client.field_1755 == null)
                    client.method_1507(new MoveHudScreen(null));
            }
        });
    }
}
