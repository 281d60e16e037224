package gartador;

/**
 * Shared client-side state for Thousand Heart Tonic.
 * showExtraHearts is only read in ThousandHeartTonicClient (display layer).
 * It does NOT affect player health or gameplay.
 */
public class ThousandHeartTonicClientState {
    /**
     * Extra hearts visibility — purely a display toggle.
     * false (default): HP text readout drawn when max health is above 20.
     * true:  HP text readout not drawn.
     */
    public static boolean showExtraHearts = false;

    /**
     * Set to true by InGameHudMixin while the HUD is rendering.
     */
    public static boolean isRenderingHud = false;
}
