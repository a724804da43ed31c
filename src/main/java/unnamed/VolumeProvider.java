/*
 * Supplies volume levels as fractions: an instance returns its own stored volume, while the static
 * lookup divides the music stream's current level by its maximum, optionally caching the result
 * process-wide for a window set by flags.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

public final class VolumeProvider {
    public float volume;
    public boolean initialized;

    public static final Object lock = new Object();
    public static volatile float cachedVolume = -1f;
    public static volatile long cacheTime = 0L;

    public float getVolume() {
        synchronized (this) {
            // A negative volume means none has been set, and full volume 1 is returned instead.
            if (volume >= 0f) {
                return volume;
            }
        }
        return 1f;
    }

    public static float getSystemVolume(Context context) {
        if ((Boolean) SettingsHolder.INSTANCE.store.getValue(Flags.VOLUME_CACHE_ENABLED)) {
            long now = System.currentTimeMillis();
            int ttl = ((Integer) SettingsHolder.INSTANCE.store.getValue(Flags.VOLUME_CACHE_TTL)).intValue();

            // Lock-free fast path: -1 marks an empty cache, and both fields are volatile, so
            // another thread's update is seen.
            if (cachedVolume != -1f && (now - cacheTime) < ttl) {
                return cachedVolume;
            }

            synchronized (lock) {

                // The time and the cache are checked again under the lock, so a thread that waited
                // uses the value the previous holder refreshed instead of querying again.
                now = System.currentTimeMillis();

                if (cachedVolume == -1f || (now - cacheTime) >= ttl) {
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (am == null) {
                        // A missing AudioManager is cached as 0 as well, so lookups stay at 0
                        // until the window expires.
                        cachedVolume = 0f;
                        cacheTime = now;
                        return 0f;
                    }
                    int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    // For example, current 7 of max 15 gives about 0.467; a zero maximum gives 0
                    // instead of a float division by zero.
                    cachedVolume = maxVolume != 0 ? ((float) currentVolume) / ((float) maxVolume) : 0f;
                    cacheTime = now;
                    return cachedVolume;
                }

                return cachedVolume;
            }

        } else {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) {
                return 0f;
            }

            int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);

            return maxVolume != 0 ? ((float) currentVolume) / ((float) maxVolume) : 0f;
        }
    }
}
