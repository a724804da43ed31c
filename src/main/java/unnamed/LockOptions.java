package unnamed;

/** The extra switches of the customize screen: {preference key, label}. The lock view reads the keys. */
public final class LockOptions {

    public static final String[][] TOGGLE_OPTIONS = {
            {"SHOW_LOCK_TIME", "Show the time"},
            {"SHOW_LOCK_DATE", "Show the date"},
            {"SHOW_LOCK_WIDGETS", "Show lock screen widgets"},
            {"COMPACT_NOTIFICATIONS", "Compact notifications"},
    };
}
