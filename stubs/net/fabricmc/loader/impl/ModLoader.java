// Stand-in for Fabric Loader's mod discovery and its Mixin service: finds every fabric.mod.json on the class
// path, applies the mods' client mixins plainly (their @Inject handlers at HEAD or TAIL, run by the stand-in
// classes they target through inject) and calls each client entrypoint's onInitializeClient().
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ModLoader {

    private record Injection(String at, boolean cancellable, Method handler, Object mixin) {}

    /** Keyed by target class name and method name. */
    private static final Map<String, List<Injection>> INJECTIONS = new HashMap<>();

    public static void loadMods(ClassLoader loader) throws Exception {
        List<ClientModInitializer> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url);
            if (mod.has("mixins"))
                for (JsonElement config : mod.getAsJsonArray("mixins")) applyMixins(loader, config.getAsString());
            JsonObject points = mod.getAsJsonObject("entrypoints");
            if (points != null && points.has("client"))
                for (JsonElement name : points.getAsJsonArray("client"))
                    entrypoints.add((ClientModInitializer) newInstance(Class.forName(name.getAsString(), true, loader)));
        }
        entrypoints.forEach(ClientModInitializer::onInitializeClient);
    }

    private static void applyMixins(ClassLoader loader, String configName) throws Exception {
        JsonObject config = read(loader.getResource(configName));
        for (JsonElement name : config.getAsJsonArray("client")) {
            String className = config.get("package").getAsString() + "." + name.getAsString();
            Class<?> mixin = Class.forName(className, true, loader);
            Object instance = newInstance(mixin);
            for (String target : mixinTargets(loader, className))
                for (Method m : mixin.getDeclaredMethods()) {
                    Inject inject = m.getAnnotation(Inject.class);
                    if (inject == null) continue;
                    m.setAccessible(true);
                    for (String method : inject.method())
                        INJECTIONS.computeIfAbsent(target + "." + method, k -> new ArrayList<>())
                                .add(new Injection(inject.at()[0].value(), inject.cancellable(), m, instance));
                }
        }
    }

    /** @Mixin is kept only in the class file, so its targets are read with ASM. */
    private static List<String> mixinTargets(ClassLoader loader, String className) throws Exception {
        ClassNode node = new ClassNode();
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode a : node.invisibleAnnotations)
            if (a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;"))
                for (int i = 0; i < a.values.size(); i += 2)
                    if (a.values.get(i).equals("value"))
                        for (Object type : (List<?>) a.values.get(i + 1)) targets.add(((Type) type).getClassName());
        return targets;
    }

    /**
     * Runs the handlers injected at {@code at} ("HEAD" or "TAIL") into {@code method} of the target,
     * with the method's arguments and a CallbackInfo. Returns true when one of them cancelled.
     */
    public static boolean inject(Object target, String method, String at, Object... args) {
        for (Injection i : INJECTIONS.getOrDefault(target.getClass().getName() + "." + method, List.of())) {
            if (!i.at().equals(at)) continue;
            CallbackInfo ci = new CallbackInfo(method, i.cancellable());
            Object[] all = Arrays.copyOf(args, args.length + 1);
            all[args.length] = ci;
            try {
                i.handler().invoke(i.mixin(), all);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
            if (ci.isCancelled()) return true;
        }
        return false;
    }

    private static Object newInstance(Class<?> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(URL url) throws Exception {
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
