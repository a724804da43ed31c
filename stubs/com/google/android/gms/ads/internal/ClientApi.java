/* Stand-in for the Mobile Ads SDK's internal ClientApi (the factory of its remote ad services).
 * AdServiceFactory only makes and keeps one; no service is built here. */
package com.google.android.gms.ads.internal;

public class ClientApi {
    public ClientApi() {}
}
