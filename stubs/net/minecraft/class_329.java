// Stand-in for Minecraft's InGameHud.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
    public void method_1753(class_332 context, float tickDelta) {
        HudRenderCallback.EVENT.invoker().onHudRender(context, tickDelta);
    }
}
