package unnamed;

import java.util.HashSet;

/**
 * Collects the options of the weather screen's native ad request (the test device ids) before
 * AdRequestData is built from it.
 */
public final class NativeAdRequestBuilder {
    public final HashSet testDeviceIds = new HashSet();
}
