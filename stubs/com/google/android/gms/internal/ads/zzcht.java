/* Stand-in for an obfuscated Mobile Ads SDK type: the listener an ad video view reports its events
 * to (named by the unnamed ad runnables). The stand-in has no ad page behind it, so the events
 * go nowhere. */
package com.google.android.gms.internal.ads;

public class zzcht {
    /** Sends a named event with key/value pairs to the ad page. */
    public void c(String event, String... keysAndValues) {}

    public void b() {}

    public void e() {}

    public void f() {}

    public void g() {}

    public void h() {}

    public void i() {}

    /** Video size changed. */
    public void j(int width, int height) {}

    public void k() {}
}
