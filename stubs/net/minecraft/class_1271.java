// Stand-in for Minecraft's TypedActionResult.
package net.minecraft;

public record class_1271<T>(T value) {
    public static <T> class_1271<T> method_22428(T value) { return new class_1271<>(value); }
}
