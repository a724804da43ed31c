package unnamed;

import java.util.Set;

/** The pending pin as the configure screen reads it: what to bind, for which provider, and the ids already used. */
public final class BindingRecord {
    public final String bindingId;
    public final int version;
    public final String providerName;
    public final Set usedWidgetIds;
    public final WidgetFit fitMode;

    public BindingRecord(String bindingId, int version, String providerName, Set usedWidgetIds, WidgetFit fitMode) {
        this.bindingId = bindingId;
        this.version = version;
        this.providerName = providerName;
        this.usedWidgetIds = usedWidgetIds;
        this.fitMode = fitMode;
    }
}
