package unnamed;

/** Reads a stored fit name back; a missing or unknown name is FIXED, the pin default. */
public final class WidgetFitLookup {
    private WidgetFitLookup() {
    }

    public static WidgetFit fromName(String name) {
        if (name != null) {
            for (WidgetFit fit : WidgetFit.values()) {
                if (fit.name().equals(name)) {
                    return fit;
                }
            }
        }
        return WidgetFit.FIXED;
    }
}
