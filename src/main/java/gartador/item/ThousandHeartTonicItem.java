package gartador.item;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_5134;

import gartador.ThousandHeartTonic;
import gartador.ThousandHeartTonicTracker;

/**
 * THOUSAND HEART TONIC ITEM
 *
 * Behavior:
 * - Right-click to use (eating animation, 32 ticks)
 * - Grants +2000 additional maximum health (1000 hearts) for 24000 ticks (1 Minecraft day)
 * - Effect is temporary and wears off automatically once the duration has passed
 * - Play tonic heal sound effect on use
 * - Register with server tracker for expiration countdown
 *
 * Implementation approach:
 * - Uses Attribute Modifier with UUID-based tag for health boost.
 * - Server-side TICK-based countdown: register expiration tick, auto-remove once reached.
 * - 24000-tick interpretation: Minecraft in-game day.
 */
public class ThousandHeartTonicItem extends class_1792 {

    /** Unique UUID for the tonic health modifier (hardcoded for consistency) */
    public static final UUID TONIC_MODIFIER_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");

    /** Modifier name identifier */
    public static final String TONIC_MODIFIER_NAME = "thousand_heart_tonic_bonus";

    /** 2000 HP boost (1000 hearts) */
    public static final double BONUS_HEALTH = 2000.0;

    /** 24000 server ticks = 1 Minecraft in-game day */
    public static final long DURATION_TICKS = 24000L;

    /**
     * Sound event keyed by the mod id; it must match a sound entry of the same name for it to
     * play.
     */
    private static final class_3414 TONIC_HEAL_SOUND =
            class_3414.method_47908(new class_2960(ThousandHeartTonic.MOD_ID, "tonic_heal"));

    public ThousandHeartTonicItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts the use action; the effect is applied only when use finishes, in method_7861.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Runs only on the server, so the modifier, tracker and stack change happen once and are
        // not duplicated on the client.
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Apply +2000 max health via attribute modifier
            class_1324 healthAttr = player.method_5996(class_5134.field_23716);
            // Without the attribute nothing is applied or tracked, but the stack is still consumed
            // below.
            if (healthAttr != null) {
                // Removes any existing tonic modifier first; adding a second one with the same
                // UUID while it is present is not allowed, and this keeps the bonus at 2000 rather
                // than stacking.
                healthAttr.method_6200(TONIC_MODIFIER_UUID);
                class_1322 modifier = new class_1322(
                        TONIC_MODIFIER_UUID,
                        TONIC_MODIFIER_NAME,
                        BONUS_HEALTH,
                        class_1322.class_1323.field_6328
                );
                healthAttr.method_26835(modifier);
                // Fills health to the new max, e.g. from 20/20 to 2020/2020 for a player with base
                // 20.
                player.method_6033(player.method_6063());

                // Expiry uses world time, so a player at time 1000 expires at 25000; the mixin
                // compares against the same world clock.
                ThousandHeartTonicTracker.setExpiration(player.method_5667(), world.method_8510() + DURATION_TICKS);

                world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        TONIC_HEAL_SOUND, class_3419.field_15248, 1.0f, 1.0f);

                player.method_7353(
                        class_2561.method_43470("You drank the Thousand Heart Tonic! +1000 hearts for 1 day!")
                                .method_27692(class_124.field_1060),
                        true
                );
            }

            // Creative-mode players keep the stack.
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

    @Override
    public int method_7881(class_1799 stack) {
        // Use duration of 32 ticks before method_7861 is called.
        return 32;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8946;
    }

    @Override
    public void method_7851(class_1799 stack, @org.jetbrains.annotations.Nullable class_1937 world,
                              List<class_2561> tooltip, class_1836 context) {
        tooltip.add(class_2561.method_43470("A powerful tonic that grants 1000 hearts")
                .method_27692(class_124.field_1076));
        tooltip.add(class_2561.method_43470("for 1 in-game day when consumed.")
                .method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43470("Press [M] to toggle heart visibility.")
                .method_27692(class_124.field_1063));
    }
}
