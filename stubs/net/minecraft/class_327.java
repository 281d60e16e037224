// Stand-in for Minecraft's TextRenderer: every glyph is 6 pixels wide here.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.codePointCount(0, text.length()) * 6; }
}
