// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_2960> sounds = new ArrayList<>();
    private long time;

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public long method_8510() { return time; }
    public void tick() { time++; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        System.out.println("Sound: " + sound.id());
        sounds.add(sound.id());
    }
}
