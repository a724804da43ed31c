package unnamed;

/** The chosen style preset as a patch for a widget: its style, the settings it adds, and whether it applies. */
public final class ResolvedWidget {
    public final WidgetStylePatch patch;
    public final WidgetConfig config;
    public final boolean enabled;

    public ResolvedWidget(WidgetStylePatch patch, WidgetConfig config, boolean enabled) {
        this.patch = patch;
        this.config = config;
        this.enabled = enabled;
    }
}
