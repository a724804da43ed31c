package unnamed;

/** How often a widget's drawing changes. */
public enum TickRate {
    NONE,
    MINUTE,
    SECOND
}
