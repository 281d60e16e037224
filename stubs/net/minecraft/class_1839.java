// Stand-in for Minecraft's UseAction: drink.
package net.minecraft;

public enum class_1839 {
    field_8946
}
