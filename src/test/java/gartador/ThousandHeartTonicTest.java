/*
 * Drives the tonic item through Main's helpers: start-up runs the mod's entrypoints once, then
 * each test builds a player holding a full stack and uses the item, advances ticks, presses M or
 * draws the HUD. Each test then checks max health, health, expiry, sounds, messages and stack
 * counts. Tracker entries, the showExtraHearts flag and the client's player are static, so they
 * outlive a test and are reset after each one. A use finishes on its 32nd tick, and world time
 * advances before the player each tick, so an expiry is the finishing world time plus 24000.
 */
package gartador;

import static gartador.ThousandHeartTonicClientState.isRenderingHud;
import static gartador.ThousandHeartTonicClientState.showExtraHearts;
import static gartador.ThousandHeartTonicTracker.getExpiration;
import static gartador.ThousandHeartTonicTracker.hasEffect;
import static net.minecraft.client.main.Main.HAND;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

class ThousandHeartTonicTest {
    private static final class_310 CLIENT = class_310.method_1551();
    private static class_1792 tonic;

    @BeforeAll
    static void startUp() throws ReflectiveOperationException {
        // Runs once for the class, since registration goes into static registries and static event
        // listener lists.
        tonic = Main.start();
    }

    @AfterEach
    void reset() {
        ThousandHeartTonicTracker.clear();
        showExtraHearts = false;
        CLIENT.field_1724 = null;
    }

    private static class_1657 player(boolean clientSide) {
        // Each call makes a new player with its own random UUID, so tracker entries from an
        // earlier player never apply to it.
        return Main.playerHolding(tonic, new class_1937(clientSide));
    }

    @Test
    void startUpRegistersTheTonicInTheFoodAndDrinkTab() {
        assertEquals(tonic, class_7923.field_41178.get(new class_2960(ThousandHeartTonic.MOD_ID, "gartador")));
        // This max count of 16 is also the size of the full stack every test player starts with.
        assertEquals(16, tonic.getMaxCount());
    }

    @Test
    void drinkingGivesTwoThousandMaxHealthForADay() {
        class_1657 player = player(false);
        // Calling use only starts the item's use countdown; the bonus arrives when that countdown
        // ends.
        tonic.method_7836(player.method_37908(), player, HAND);
        Main.tick(player, 31);
        // After 31 ticks the use has not finished, so max health is still the base 20.
        assertEquals(20, player.method_6063());
        Main.tick(player, 1);
        assertEquals(2020, player.method_6063());
        // Current health is raised to the new maximum as well, not only the cap.
        assertEquals(2020, player.method_6032());
        // The use finished at world time 32, so expiry is 32 plus 24000 ticks.
        assertEquals(32 + 24000, getExpiration(player.method_5667()));
        assertEquals(List.of(new class_2960(ThousandHeartTonic.MOD_ID, "tonic_heal")), player.method_37908().sounds);
        assertEquals("[You drank the Thousand Heart Tonic! +1000 hearts for 1 day!]", player.messages.toString());
        // One drink from a stack of 16 leaves 15.
        assertEquals(15, player.method_5998(HAND).getCount());
    }

    @Test
    void drinkingAgainAsACreativePlayerKeepsStackAndBonusAndRestartsTheTimerButAClientWorldChangesNothing() {
        class_1657 player = player(false);
        // With this ability flag set, the stack stays at 16 below.
        player.method_31549().field_7477 = true;
        Main.use(player);
        Main.tick(player, 100);
        Main.use(player);
        assertEquals(2020, player.method_6063());
        // The second use finishes at 32 + 100 + 32 = 164 and the expiry restarts from there, while
        // max health stays 2020, so the bonus does not stack.
        assertEquals(32 + 100 + 32 + 24000, getExpiration(player.method_5667()));
        assertEquals(16, player.method_5998(HAND).getCount());

        // Using the item in a client-side world must leave max health, tracker, stack and messages
        // untouched.
        class_1657 onClient = player(true);
        Main.use(onClient);
        assertEquals(20, onClient.method_6063());
        assertFalse(hasEffect(onClient.method_5667()));
        assertEquals(16, onClient.method_5998(HAND).getCount());
        assertTrue(onClient.messages.isEmpty());
    }

    @Test
    void theTonicWearsOffOnceAtItsExpiryTick() {
        class_1657 player = player(false);
        Main.use(player);
        // Drops the drinking message so that only the wear-off message is checked.
        player.messages.clear();
        // World time reaches 24031, one tick before the expiry of 24032.
        Main.tick(player, 23999);
        assertEquals(2020, player.method_6063());
        // Two more ticks reach and pass 24032, and the single message below shows the effect ends
        // only once.
        Main.tick(player, 2);
        assertEquals(20, player.method_6063());
        // Health is clamped down to the restored maximum of 20.
        assertEquals(20, player.method_6032());
        assertFalse(hasEffect(player.method_5667()));
        assertEquals("[The Thousand Heart Tonic has worn off!]", player.messages.toString());
    }

    @Test
    void tooltipHasThreeLines() {
        List<class_2561> tooltip = new ArrayList<>();
        // Stack, world and context are all null, so building the tooltip must not use them.
        tonic.method_7851(null, null, tooltip, null);
        assertEquals("[A powerful tonic that grants 1000 hearts, for 1 in-game day when consumed., "
                + "Press [M] to toggle heart visibility.]", tooltip.toString());
    }

    @Test
    void theMKeyFlipsTheDisplayFlagOncePerPress() {
        class_1657 player = player(false);
        CLIENT.field_1724 = player;
        // Each pressM queues its presses and then ends one client tick.
        Main.pressM(1);
        assertTrue(showExtraHearts);
        Main.pressM(1);
        // Two presses in one tick flip twice, false to true to false, giving the third and fourth
        // messages.
        Main.pressM(2);
        assertFalse(showExtraHearts);
        CLIENT.field_1724 = null;
        // With no client player the flag still flips, but no fifth message is sent.
        Main.pressM(1);
        assertTrue(showExtraHearts);
        assertEquals("[Extra hearts: VISIBLE, Extra hearts: HIDDEN, Extra hearts: VISIBLE, Extra hearts: HIDDEN]",
                player.messages.toString());
    }

    @Test
    void theHudShowsTheReadoutOnlyAboveTwentyMaxHealthWithTheFlagOff() {
        class_1657 player = player(false);
        CLIENT.field_1724 = player;
        // With max health at the base 20 nothing is drawn.
        assertEquals(List.of(), Main.drawHud());
        Main.use(player);
        // Health 19.5 reads as 20, and 2020 max health as 2020 / 2 = 1010 hearts.
        player.method_6033(19.5f);
        // 28 glyphs of 6 pixels centred in a window 427 wide, 54 above its bottom at 240.
        assertEquals(List.of("❤ 20 / 2020 HP (1010 hearts) at (129, 186) colour FF55FF55"), Main.drawHud());
        // Turning the flag on hides the text readout.
        showExtraHearts = true;
        assertEquals(List.of(), Main.drawHud());
    }

    @Test
    void theHudFlagIsSetOnlyWhileTheHudRenders() {
        List<Boolean> seen = new ArrayList<>();
        // This listener stays registered for later tests, because the event keeps every listener
        // it is given.
        HudRenderCallback.EVENT.register((context, tickDelta) -> seen.add(isRenderingHud));
        Main.drawHud();
        assertEquals(List.of(true), seen);
        // The flag is cleared again once rendering returns.
        assertFalse(isRenderingHud);
    }
}
