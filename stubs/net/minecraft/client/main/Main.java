// Stand-in for Minecraft's client start: one fixed session that does the host's part for the mod
// and prints what the player would see and hear at each step.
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
    public static void main(String[] args) throws Exception {
        LoaderAgent.invokeEntrypoints("main");
        LoaderAgent.invokeEntrypoints("client");

        ItemGroupEvents.Entries foodAndDrink = new ItemGroupEvents.Entries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41061).invoker().modifyEntries(foodAndDrink);
        class_1792 item = foodAndDrink.items.get(0);
        System.out.println("Food & Drink tab: " + item.getClass().getSimpleName() + ", max count " + item.getMaxCount());

        class_1937 world = new class_1937(false);
        class_1657 player = new class_1657(world);
        class_310 client = class_310.method_1551();
        client.field_1724 = player;
        class_1799 stack = new class_1799(item, item.getMaxCount());
        player.setStackInHand(class_1268.field_5808, stack);
        List<class_2561> tooltip = new ArrayList<>();
        item.method_7851(stack, world, tooltip, class_1836.field_8934);
        tooltip.forEach(line -> System.out.println("Tooltip: " + line));

        item.method_7836(world, player, class_1268.field_5808);
        tick(world, player, item.method_7881(stack));
        for (int press = 0; press < 2; press++) {
            class_304.press(77);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            report(player, "M pressed");
        }
        tick(world, player, 24000);
    }

    private static void tick(class_1937 world, class_1657 player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
            player.method_5773();
        }
        report(player, ticks + " ticks, world time " + world.method_8510());
    }

    private static void report(class_1657 player, String step) {
        System.out.println("[" + step + "] health " + player.method_6032() + " / " + player.method_6063()
                + ", in hand " + player.method_5998(class_1268.field_5808).getCount());
        player.messages.forEach(message -> System.out.println("Overlay: " + message));
        player.messages.clear();
        player.method_37908().sounds.forEach(sound -> System.out.println("Sound: " + sound));
        player.method_37908().sounds.clear();
        class_332 context = new class_332();
        new class_329().method_1753(context, 0);
        System.out.println("HUD: " + (context.drawn.isEmpty() ? "no readout" : String.join("; ", context.drawn)));
    }
}
