/*
 * Runs the client against the config file: a missing one is written with the defaults, a saved one
 * read back.
 */
package com.velravia.potiontimer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudConfigTest {

    @TempDir Path game;

    @Test
    void startWritesTheDefaultsWhenTheFileIsMissing() throws Exception {
        StandIn.run(game);
        Properties p = StandIn.config(game);
        assertEquals("10", p.getProperty("hudX"));
        assertEquals("32", p.getProperty("iconSize"));
        assertEquals("DEFAULT", p.getProperty("iconStyle"));
        assertEquals("false", p.getProperty("showVanillaHud"));
        assertEquals("1.0", p.getProperty("scale"));
    }

    @Test
    void savedValuesAreReadBackAndANonNumericOneKeepsTheValueBefore() throws Exception {
        StandIn.writeConfig(game, "hudX=50", "hudY=abc");
        String out = StandIn.run(game, "effect speed 33EBFF 1500 0", "frame");
        // The box sits at x 50 from the file and y 10, the default kept because abc is no number,
        // and spans the default size 32 (50 + 32 = 82).
        assertTrue(out.startsWith("fill 50 10 82 42 "), out);
    }
}
