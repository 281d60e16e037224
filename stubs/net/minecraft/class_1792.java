// Stand-in for Minecraft's Item: the max count and the methods that the mod overrides.
package net.minecraft;

import java.util.List;

public abstract class class_1792 {
    private final int maxCount;

    public class_1792(class_1793 settings) { maxCount = settings.maxCount; }
    public int getMaxCount() { return maxCount; }

    /**
     * These are abstract here, unlike Minecraft, where each has a default body.
     */
    public abstract class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand);

    public abstract class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user);

    public abstract int method_7881(class_1799 stack);

    public abstract class_1839 method_7853(class_1799 stack);

    public abstract void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context);

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
