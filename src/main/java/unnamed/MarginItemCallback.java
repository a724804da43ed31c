package unnamed;

import android.content.ComponentName;

/** The app's notification listener, named once at start for the lock screen's notification access checks. */
public class MarginItemCallback {
    public static ComponentName notificationListener;

    /** Compose's Modifier.clip as the widget profile editor calls it (type only). */
    public static Modifier clip(Modifier modifier, Dp shape) {
        return modifier;
    }
}
