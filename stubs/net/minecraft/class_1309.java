// Stand-in for Minecraft's LivingEntity; the members the mod calls stand on the player.
package net.minecraft;

public class class_1309 {
}
