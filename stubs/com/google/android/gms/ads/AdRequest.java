/* Stand-in for the Mobile Ads SDK's AdRequest: carries nothing, since no request leaves the device. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = TestAdFill.ERROR_CODE_NO_FILL;

    public AdRequest() {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
