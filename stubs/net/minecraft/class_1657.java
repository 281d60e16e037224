// Stand-in for Minecraft's PlayerEntity, holding the entity members that the mod calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class class_1657 extends class_1309 {
    public final List<class_2561> messages = new ArrayList<>();
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final class_1324 maxHealth = new class_1324(20);
    private final class_1656 abilities = new class_1656();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = 20;
    private class_1268 activeHand;
    private int useTimeLeft;

    public class_1657(class_1937 world) { this.world = world; }
    public UUID method_5667() { return uuid; }
    public class_1937 method_37908() { return world; }
    public double method_23317() { return 0; }
    public double method_23318() { return 64; }
    public double method_23321() { return 0; }

    public class_1324 method_5996(class_2960 attribute) {
        // Only max health exists here and any other attribute gives null, whereas a Minecraft
        // player has its full attribute set.
        return attribute.equals(class_5134.field_23716) ? maxHealth : null;
    }

    public double method_26825(class_2960 attribute) { return method_5996(attribute).getValue(); }
    public float method_6063() { return (float) maxHealth.getValue(); }
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    public class_1656 method_31549() { return abilities; }
    public class_1799 method_5998(class_1268 hand) { return hands.get(hand); }
    public void setStackInHand(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }

    public void method_6019(class_1268 hand) {
        activeHand = hand;
        useTimeLeft = hands.get(hand).getItem().method_7881(hands.get(hand));
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("Message: " + message);
        messages.add(message);
    }

    /** Counts the item in use down, then keeps the stack that its finish returns. */
    public void method_5773() {
        // Only the item-use countdown runs in this tick; Minecraft's entity tick does far more.
        if (activeHand != null && --useTimeLeft <= 0) {
            class_1799 stack = hands.get(activeHand);
            hands.put(activeHand, stack.getItem().method_7861(stack, world, this));
            activeHand = null;
        }
    }
}
