// Stand-in for Minecraft's client player (intermediary class_746): only its active status effects, by name.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_746 {

    public final Map<String, class_1293> effects = new LinkedHashMap<>();

    public Collection<class_1293> method_6026() { return effects.values(); }
}
