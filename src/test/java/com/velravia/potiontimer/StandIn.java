/*
 * Test helpers that run the client in a child JVM with a list of commands and capture its printed
 * output, and write or read the config file under a game directory.
 */
package com.velravia.potiontimer;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/** Runs the README's start (the stand-in client, the mod loaded from fabric.mod.json) in its own JVM. */
final class StandIn {

    static String run(Path gameDir, String... commands) throws Exception {
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"),
                "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Closing stdin after the commands ends Main's read loop so the child exits; reading all
        // output before waitFor keeps a full pipe from stalling it.
        try (Writer in = new OutputStreamWriter(p.getOutputStream(), StandardCharsets.UTF_8)) {
            in.write(String.join("\n", commands) + "\n");
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static void writeConfig(Path gameDir, String... lines) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Lines are joined with no trailing newline; Properties still reads the last one.
        Files.writeString(gameDir.resolve("config/potiontimer.properties"), String.join("\n", lines));
    }

    static Properties config(Path gameDir) throws Exception {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(gameDir.resolve("config/potiontimer.properties"))) {
            p.load(in);
        }
        return p;
    }
}
