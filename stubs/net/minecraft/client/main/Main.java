// Stand-in for Minecraft's client start: one fixed session, printing what the player sees.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.LoaderAgent;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_7706;

public final class Main {
    public static final class_1268 HAND = class_1268.field_5808;

    public static void main(String[] args) throws Exception {
        class_1792 item = start();
        System.out.println("Food & Drink tab: " + item.getClass().getSimpleName() + ", max count " + item.getMaxCount());
        class_1657 player = playerHolding(item, new class_1937(false));
        class_310.method_1551().field_1724 = player;
        List<class_2561> tooltip = new ArrayList<>();
        item.method_7851(player.method_5998(HAND), player.method_37908(), tooltip, class_1836.field_8934);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line));

        use(player);
        report(player, "used");
        for (int press = 0; press < 2; press++) {
            pressM(1);
            report(player, "M pressed");
        }
        tick(player, 24000);
        report(player, "24000 ticks");
    }

    /** Calls the entrypoints and returns the item put in the Food & Drink tab. */
    public static class_1792 start() throws ReflectiveOperationException {
        LoaderAgent.invokeEntrypoints("main");
        LoaderAgent.invokeEntrypoints("client");
        ItemGroupEvents.Entries foodAndDrink = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(foodAndDrink);
        // Only the first entry the mods put into the tab is returned.
        return foodAndDrink.get(0);
    }

    public static class_1657 playerHolding(class_1792 item, class_1937 world) {
        class_1657 player = new class_1657(world);
        player.setStackInHand(HAND, new class_1799(item, item.getMaxCount()));
        return player;
    }

    /** Uses the item in hand for its use time. */
    public static void use(class_1657 player) {
        class_1799 stack = player.method_5998(HAND);
        stack.getItem().method_7836(player.method_37908(), player, HAND);
        tick(player, stack.getItem().method_7881(stack));
    }

    /**
     * Each tick advances only world time and then the player's item use, in that order; a
     * Minecraft tick also runs entities, blocks and more.
     */
    public static void tick(class_1657 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.method_37908().tick();
            player.method_5773();
        }
    }

    /** Presses M the given number of times within one client tick. */
    public static void pressM(int times) {
        for (int press = 0; press < times; press++) {
            class_304.press(77);
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
    }

    public static List<String> drawHud() {
        class_332 context = new class_332();
        new class_329().method_1753(context, 0);
        return context.drawn;
    }

    private static void report(class_1657 player, String step) {
        System.out.println("[" + step + ", world time " + player.method_37908().method_8510() + "] health "
                + player.method_6032() + " / " + player.method_6063() + ", in hand " + player.method_5998(HAND).getCount());
        System.out.println("HUD: " + drawHud());
    }
}
