package unnamed;

import java.util.Set;

/** A widget pin in progress: the widget key, its version, the provider class and the ids that existed before. */
public final class PinRequest {
    public final String widgetKey;
    public final int version;
    public final String providerClass;
    public final Set knownIds;
    public final WidgetFit fit;

    public PinRequest(String widgetKey, int version, String providerClass, Set knownIds, WidgetFit fit) {
        this.widgetKey = widgetKey;
        this.version = version;
        this.providerClass = providerClass;
        this.knownIds = knownIds;
        this.fit = fit;
    }
}
