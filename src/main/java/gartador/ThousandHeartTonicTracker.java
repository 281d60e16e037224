package gartador;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server-side tracker for active Thousand Heart Tonic effects.
 * Maps player UUID to the world tick at which the effect expires.
 * Held in memory only.
 */
public class ThousandHeartTonicTracker {

    /**
     * Concurrent map because it is written when the tonic is consumed and read every player tick;
     * entries are lost on restart, as is the temporary (unsaved) modifier.
     */
    private static final ConcurrentHashMap<UUID, Long> expirations = new ConcurrentHashMap<>();

    /** Record that player has the tonic active until expirationTick. */
    public static void setExpiration(UUID playerUuid, long expirationTick) {
        // Drinking again while active overwrites the old expiry, so the timer restarts rather than
        // stacking.
        expirations.put(playerUuid, expirationTick);
    }

    /** Get expiration tick for player, or null if no active effect. */
    public static Long getExpiration(UUID playerUuid) {
        // Returns a boxed Long; callers must check for null before comparing.
        return expirations.get(playerUuid);
    }

    /** Remove tracking for player (after effect expires). */
    public static void remove(UUID playerUuid) {
        // Removing an absent player is a no-op.
        expirations.remove(playerUuid);
    }

    /** Check if player currently has an active tonic effect. */
    public static boolean hasEffect(UUID playerUuid) {
        return expirations.containsKey(playerUuid);
    }

    /** Clear all tracked effects. */
    public static void clear() {
        expirations.clear();
    }
}
