/* Stand-in for the Mobile Ads SDK's AdError. */
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, fields are public; getCause is absent.
 */
public class AdError {
    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    public String getDomain() {
        return this.domain;
    }

    @Override
    public String toString() {
        return "AdError{code=" + this.code + ", message=" + this.message + ", domain=" + this.domain + "}";
    }
}
