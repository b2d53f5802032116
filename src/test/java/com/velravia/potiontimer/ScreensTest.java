/*
 * Opens the config and move screens by key binding, works their widgets with click, key, type and
 * drag commands, and checks the frames and the saved file.
 */
package com.velravia.potiontimer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ScreensTest {

    static final String CONFIG_TITLE = "PotionTimer §7v1.0.1 Config", MOVE_HINT = "Drag the potion HUD";
    // Centres of ConfigScreen's widgets in the stand-in's 854×480 window.
    static final String LAYOUT = "click 427 30", ICON_SIZE = "click 467 203", SCALE = "click 467 247",
            APPLY = "click 382 344", DONE = "click 472 344", MOVE_HUD = "click 427 368", MOVE_DONE = "click 427 456";

    @TempDir Path game;

    @Test
    void keysOpenTheScreensOnlyWhileNoScreenIsOpen() throws Exception {
        // With both keys pressed before a single tick, only key 44's config screen is expected to
        // show.
        String out = StandIn.run(game, "key 44", "key 46", "tick", "frame");
        assertTrue(out.contains(CONFIG_TITLE) && !out.contains(MOVE_HINT), out);
        out = StandIn.run(game, "key 46", "tick", "key 44", "tick", "frame");
        assertTrue(out.contains(MOVE_HINT) && !out.contains(CONFIG_TITLE), out);
    }

    @Test
    void aToggleFlipsRelabelsAndSaves() throws Exception {
        String out = StandIn.run(game, "key 44", "tick", LAYOUT, "frame");
        assertTrue(out.contains("Layout: §bVertical"), out);
        assertEquals(out.indexOf("fill 0 0 854 480 "), out.lastIndexOf("fill 0 0 854 480 "), "one background a frame");
        assertEquals("false", StandIn.config(game).getProperty("horizontal"));
    }

    @Test
    void applyClampsAndSavesAndABadNumberLeavesTheFile() throws Exception {
        // Two backspaces empty the field's 32 and three empty 1.0; 100 is expected clamped to 64
        // and 0.2 to 0.5.
        String out = StandIn.run(game, "key 44", "tick", ICON_SIZE, "key 259", "key 259", "type 100",
                SCALE, "key 259", "key 259", "key 259", "type 0.2", APPLY, "frame");
        assertTrue(out.contains("§aSaved!"), out);
        assertEquals("64", StandIn.config(game).getProperty("iconSize"));
        assertEquals("0.5", StandIn.config(game).getProperty("scale"));

        String before = Files.readString(game.resolve("config/potiontimer.properties"));
        // The typed x joins the field's text, which then is no number: an error shows and the file
        // is unchanged.
        out = StandIn.run(game, "key 44", "tick", ICON_SIZE, "type x", APPLY, "frame");
        assertTrue(out.contains("§cInvalid value"), out);
        assertEquals(before, Files.readString(game.resolve("config/potiontimer.properties")));
    }

    @Test
    void doneReturnsToTheParentAndMoveHudOpensOverTheConfigScreen() throws Exception {
        String out = StandIn.run(game, "key 44", "tick", MOVE_HUD, "frame", MOVE_DONE, "frame");
        // The hint shows in the first frame and the title only in the second, so Done on the move
        // screen goes back to the config screen.
        assertTrue(out.indexOf(MOVE_HINT) < out.indexOf(CONFIG_TITLE), out);
        assertEquals("", StandIn.run(game, "key 44", "tick", DONE, "frame"));
    }

    @Test
    void dragFromTheHudMovesItAndSavesOnReleaseWhileEffectsCountDown() throws Exception {
        // The drag from 300,300 misses the box; the one from 15,15 moves it by 100,50 to 110,60.
        // The move screen does not pause, so 1 + 20 ticks leave 1479, 73.95 s, shown as 1m13s.
        String out = StandIn.run(game, "effect speed 33EBFF 1500 0", "key 46", "tick",
                "drag 300 300 400 400", "drag 15 15 115 65", "tick 20", MOVE_DONE, "frame");
        assertTrue(out.startsWith("fill 110 60 142 92 ") && out.contains(" 1m13s\n"), out);
        assertEquals("110", StandIn.config(game).getProperty("hudX"));
        assertEquals("60", StandIn.config(game).getProperty("hudY"));
    }

    @Test
    void effectsDoNotCountDownUnderThePausingConfigScreen() throws Exception {
        // Only the tick that opened the screen counted down: 1499 ticks show as 1m14s.
        String out = StandIn.run(game, "effect speed 33EBFF 1500 0", "key 44", "tick", "tick 40", "frame");
        assertTrue(out.contains(" 1m14s\n"), out);
    }
}
