// Stand-in for Minecraft's TooltipContext: the basic one.
package net.minecraft;

public enum class_1836 {
    field_8934
}
