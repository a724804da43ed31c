package unnamed;

/** What the user changed on one catalogue widget: a new label and extra settings. */
public final class Customization {
    public final String label;
    public final WidgetConfig config;

    public Customization(String label, WidgetConfig config) {
        this.label = label;
        this.config = config;
    }
}
