// Stand-in for Minecraft's SoundCategory: players.
package net.minecraft;

public enum class_3419 {
    field_15248
}
