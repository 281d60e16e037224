package gartador.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Empty mixin on LivingEntity; it adds no behavior.
 * The HP readout is drawn by the HUD callback in ThousandHeartTonicClient.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1309.class)
public class LivingEntityRenderMixin {
}
