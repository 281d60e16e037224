package gartador.mixin;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import gartador.ThousandHeartTonicTracker;
import gartador.item.ThousandHeartTonicItem;

/**
 * Server-side expiration tracker.
 *
 * Every tick, check if the tonic effect has expired. If so:
 * 1. Remove the health modifier
 * 2. Remove the tracking entry
 * 3. Clamp current health to the new max (prevents overheal)
 * 4. Notify the player
 */
@Mixin(class_1657.class)
public class PlayerEntityMixin {

    /**
     * Runs at the end of every player tick on both sides; only the server branch does anything.
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        class_1937 world = player.method_37908();

        if (!world.field_9236) {
            UUID uuid = player.method_5667();
            Long expiration = ThousandHeartTonicTracker.getExpiration(uuid);

            // Uses >= so an expiry tick that was skipped past is still caught.
            if (expiration != null && world.method_8510() >= expiration) {
                // Remove modifier — max health returns to base
                class_1324 healthAttr =
                        player.method_5996(class_5134.field_23716);
                if (healthAttr != null) {
                    healthAttr.method_6200(ThousandHeartTonicItem.TONIC_MODIFIER_UUID);
                }
                // Clearing the entry right after removing the modifier means this block runs once
                // per expiry.
                ThousandHeartTonicTracker.remove(uuid);

                // Dropping the modifier does not lower current health, so it is clamped, e.g. 2020
                // down to 20.
                if (player.method_6032() > player.method_6063()) {
                    player.method_6033(player.method_6063());
                }

                player.method_7353(
                    class_2561.method_43470("The Thousand Heart Tonic has worn off!")
                            .method_27692(class_124.field_1061),
                    true
                );
            }
        }
    }
}
