// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(String.format("%s at (%d, %d) colour %08X", text, x, y, color));
        return x + textRenderer.method_1727(text);
    }
}
