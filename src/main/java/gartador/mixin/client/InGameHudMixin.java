package gartador.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import gartador.ThousandHeartTonicClientState;

/**
 * HUD render guard for Thousand Heart Tonic.
 *
 * Sets isRenderingHud=true at the HEAD of InGameHud.render() and false at the TAIL.
 *
 * This does NOT cancel any HUD rendering — all vanilla hearts, food, XP and the
 * custom HP readout from ThousandHeartTonicClient continue to render normally.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    /**
     * The flag is set at the start of each HUD render and cleared at the end.
     */
    @Inject(method = "method_1753", at = @At("HEAD"))
    private void onRenderHead(class_332 context, float tickDelta, CallbackInfo ci) {
        ThousandHeartTonicClientState.isRenderingHud = true;
    }

    /**
     * If the render exits early through another injection, this may not run and the flag stays
     * true until the next render.
     */
    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRenderTail(class_332 context, float tickDelta, CallbackInfo ci) {
        ThousandHeartTonicClientState.isRenderingHud = false;
    }
}
