// Stand-in for Minecraft's InputUtil: the key type.
package net.minecraft;

public class class_3675 {
    /** Input type: keyboard key. */
    public enum class_307 {
        field_1668
    }
}
