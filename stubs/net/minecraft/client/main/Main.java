// Stand-in for Minecraft's client main: does Fabric's part for the mod (game dir, client, mods from
// fabric.mod.json) and then reads commands from standard input, one a line, until the input ends.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.ModLoader;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_6880;

public class Main {

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        Map<String, String> options = new HashMap<>();
        // Arguments are taken only as flag-value pairs in order, so a bare flag such as --demo
        // would take the next token as its value; Minecraft's main parses named options and
        // accepts bare flags.
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        FabricLoader.gameDir = Path.of(options.getOrDefault("--gameDir", "run"));
        class_310 client = new class_310(Integer.parseInt(options.getOrDefault("--width", "854")),
                Integer.parseInt(options.getOrDefault("--height", "480")));
        ModLoader.loadMods(Main.class.getClassLoader());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // Unlike Minecraft's main, which opens a window and runs its own game loop, this client
        // ticks and draws only when an input line asks, and stops when standard input ends.
        for (String line; (line = in.readLine()) != null; ) {
            try {
                run(client, line.trim());
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("error: '" + line.trim() + "' needs its numbers");
            }
        }
    }

    private static void run(class_310 client, String line) {
        String[] w = line.split("\\s+");
        class_437 screen = client.field_1755;
        switch (w[0]) {
            case "" -> { }
            case "effect" -> client.field_1724.effects.put(w[1], new class_1293(
                    new class_6880<>(new class_1291(w[1], Integer.parseInt(w[2], 16))),
                    Integer.parseInt(w[3]), Integer.parseInt(w[4])));
            case "tick" -> {
                int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
                for (int i = 0; i < n; i++) client.tick();
            }
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "frame" -> client.frame();
            case "key" -> {
                int code = Integer.parseInt(w[1]);
                if (screen != null) screen.keyPressed(code);
                else for (class_304 key : client.keyBindings) if (key.code == code) key.press();
            }
            case "type" -> {
                if (screen != null) for (char c : line.substring(4).strip().toCharArray()) screen.charTyped(c);
            }
            case "click" -> mouse(client, w[1], w[2], w[1], w[2]);
            case "drag" -> mouse(client, w[1], w[2], w[3], w[4]);
            default -> System.out.println("error: unknown command '" + w[0] + "'");
        }
    }

    /** Left button pressed at the first point, dragged to the second when it differs, released there. */
    private static void mouse(class_310 client, String x1s, String y1s, String x2s, String y2s) {
        double x1 = Double.parseDouble(x1s), y1 = Double.parseDouble(y1s);
        double x2 = Double.parseDouble(x2s), y2 = Double.parseDouble(y2s);
        if (client.field_1755 != null) client.field_1755.method_25402(x1, y1, 0);
        if (client.field_1755 != null && (x1 != x2 || y1 != y2))
            client.field_1755.method_25403(x2, y2, 0, x2 - x1, y2 - y1);
        if (client.field_1755 != null) client.field_1755.method_25406(x2, y2, 0);
    }
}
