package gartador;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_5134;

/**
 * Client-side entrypoint for Thousand Heart Tonic.
 *
 * Key toggle only affects the health DISPLAY, not the gameplay effect:
 *   OFF (default) — when max health is above 20, draw a text readout of
 *                   current / max HP and the heart count above the hotbar.
 *   ON            — the readout is not drawn.
 *
 * Player health is never changed here.
 */
@Environment(EnvType.CLIENT)
public class ThousandHeartTonicClient implements ClientModInitializer {

    private static class_304 toggleHeartsKey;

    @Override
    public void onInitializeClient() {

        // M key (GLFW key code 77) — toggle HP display
        toggleHeartsKey = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.thousand_heart_tonic.toggle_hearts",
                        class_3675.class_307.field_1668,
                        77,
                        "category.thousand_heart_tonic.controls"
                )
        );

        // Key toggle: flip the display flag only, never touches player health
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops rather than checks once, so several presses queued within a single tick each
            // flip the flag; an even number of presses leaves it unchanged.
            while (toggleHeartsKey.method_1436()) {
                ThousandHeartTonicClientState.showExtraHearts =
                        !ThousandHeartTonicClientState.showExtraHearts;

                // The key can be pressed on the title screen with no player; the flag still flips,
                // only the message is skipped.
                if (client.field_1724 != null) {
                    if (ThousandHeartTonicClientState.showExtraHearts) {
                        client.field_1724.method_7353(
                                class_2561.method_43470("Extra hearts: VISIBLE")
                                        .method_27692(class_124.field_1060), true);
                    } else {
                        client.field_1724.method_7353(
                                class_2561.method_43470("Extra hearts: HIDDEN")
                                        .method_27692(class_124.field_1054), true);
                    }
                }
            }
        });

        // Custom HP readout: total HP and heart count above the hotbar
        // when max health exceeds 20 and the extra hearts display is OFF.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
            class_310 client = class_310.method_1551();
            // No player means no world is loaded, so there is nothing to read health from.
            if (client.field_1724 == null) return;

            class_1657 player = client.field_1724;
            double maxHealth = player.method_26825(class_5134.field_23716);

            // At the default max of 20 or below the readout is never drawn, whatever the flag
            // says.
            if (maxHealth > 20 && !ThousandHeartTonicClientState.showExtraHearts) {
                // Rounds up so a partly lost point still counts, e.g. 19.5 health shows as 20.
                int currentHealth = (int) Math.ceil(player.method_6032());
                int maxHp = (int) maxHealth;
                // Integer division drops an odd half heart: a max of 2021 HP shows 1010 hearts.
                int hearts = maxHp / 2;

                String healthText = "❤ " + currentHealth + " / " + maxHp
                        + " HP (" + hearts + " hearts)";

                // Center above hotbar
                int screenWidth = client.method_22683().method_4486();
                int textWidth = client.field_1772.method_1727(healthText);
                int x = (screenWidth - textWidth) / 2;
                // Positions the text 54 scaled pixels above the bottom edge; the x value centres
                // it, e.g. width 480 and text 100 gives x = 190.
                int y = client.method_22683().method_4502() - 54;

                // 0xFF55FF55 = green, drawn with shadow
                drawContext.method_25303(client.field_1772, healthText, x, y, 0xFF55FF55);
            }
        });

        ThousandHeartTonic.LOGGER.info("Thousand Heart Tonic Client initialized.");
    }

}
