/* Stand-in for the Mobile Ads SDK's InitializationStatus: no adapters, so an empty map. */
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public final class InitializationStatus {
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
