// Stand-in for Minecraft's Text: a literal string; nothing is rendered, so formatting is dropped.
package net.minecraft;

public class class_2561 {
    private final String text;

    private class_2561(String text) { this.text = text; }
    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public class_2561 method_27692(class_124 formatting) { return this; }

    @Override
    public String toString() { return text; }
}
