/*
 * Renders active effects through a full client run and compares the printed fill, sprite and text
 * calls against the expected HUD: default layout, vertical and scaled, transparent style, hidden
 * HUD and the vanilla overlay setting.
 */
package com.velravia.potiontimer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PotionHudTest {

    @TempDir Path game;

    @Test
    void twoEffectsDrawAsBoxesLongestFirst() throws Exception {
        String out = StandIn.run(game, "effect jump_boost FDFF84 219 0", "effect speed 33EBFF 1500 1", "frame");
        // Speed, added second, comes first for its longer time. Its box at 10,10 of size 32 takes
        // the effect colour with each channel divided by 4 (33EBFF to 0C3A3F) at alpha A0, then
        // four 1 px edges at alpha 88; jump boost's box starts at 48, a 6 px gap on. Timers are
        // centred at 6 px a character: 1500 ticks, 75 s, show as 1m15s at 26 − 30 / 2 = 11.
        assertEquals(String.join("\n",
                "fill 10 10 42 42 A00C3A3F",
                "fill 10 10 42 11 8833EBFF",
                "fill 10 41 42 42 8833EBFF",
                "fill 10 10 11 42 8833EBFF",
                "fill 41 10 42 42 8833EBFF",
                "sprite 14 14 24 24 speed",
                "text 12 12 00FFFFFF II",
                "text 11 32 FF44FF44 1m15s",
                "fill 12 39 40 41 FF222222",
                "fill 12 39 19 41 FF44FF44",
                "fill 48 10 80 42 A03F3F21",
                "fill 48 10 80 11 88FDFF84",
                "fill 48 41 80 42 88FDFF84",
                "fill 48 10 49 42 88FDFF84",
                "fill 79 10 80 42 88FDFF84",
                "sprite 52 14 24 24 jump_boost",
                "text 55 32 FFFFFF44 10s",
                "fill 50 39 78 41 FF222222",
                "fill 50 39 51 41 FFFFFF44", ""), out);
    }

    @Test
    void verticalScaledLayoutWithUrgentAndEndlessTimers() throws Exception {
        StandIn.writeConfig(game, "horizontal=false", "scale=1.5");
        // Scale 1.5 gives 48 px boxes and a 9 px gap (58 + 9 = 67); the 32767-tick effect is
        // expected first as ∞, and 100 ticks as a red 5s.
        String out = StandIn.run(game, "effect poison 87A363 100 0", "effect night_vision 1F1FA1 32767 0", "frame");
        assertTrue(out.startsWith("fill 10 10 58 58 A0070728\n"), out);
        assertTrue(out.contains("text 31 48 FF44FF44 ∞\n"), out);
        assertTrue(out.contains("fill 10 67 58 115 A0212818\n"), out);
        assertTrue(out.contains("text 28 105 FFFF4444 5s\n"), out);
    }

    @Test
    void transparentStyleDrawsNoBorder() throws Exception {
        StandIn.writeConfig(game, "iconStyle=TRANSPARENT", "backgroundAlpha=128");
        String out = StandIn.run(game, "effect speed 33EBFF 1500 0", "frame");
        assertTrue(out.startsWith("fill 10 10 42 42 80000000\nsprite 14 14 24 24 speed\n"), out);
    }

    @Test
    void nothingIsDrawnUnderF1OrWithNoEffect() throws Exception {
        assertEquals("", StandIn.run(game, "frame", "effect speed 33EBFF 1500 0", "f1", "frame"));
    }

    @Test
    void vanillaOverlayIsDrawnOnlyWithShowVanillaHud() throws Exception {
        String vanilla = "sprite 829 1 18 18 speed";
        assertFalse(StandIn.run(game, "effect speed 33EBFF 1500 0", "frame").contains(vanilla));
        StandIn.writeConfig(game, "showVanillaHud=true");
        assertTrue(StandIn.run(game, "effect speed 33EBFF 1500 0", "frame").startsWith(vanilla + "\n"));
    }
}
