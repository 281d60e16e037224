// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final double base;
    private final Map<UUID, class_1322> modifiers = new HashMap<>();

    public class_1324(double base) { this.base = base; }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied");
        }
    }

    public void method_6200(UUID id) { modifiers.remove(id); }

    public double getValue() {
        // A plain sum with no clamp; Minecraft clamps max health to 1 through 1024.
        return base + modifiers.values().stream().mapToDouble(class_1322::value).sum();
    }
}
