/* Stand-in for Play Core's inline-install (hsdp) model value g: the InlineInstallRequest that builder f makes. Referrer, display config
 * and deep link may be null. */
package com.google.android.play.core.hsdp.model;

public final class g extends InlineInstallRequest {
    public final String a;
    public final String b;
    public final boolean c;
    public final InlineInstallsDisplayConfig d;
    public final DeepLinkContext e;

    public g(String targetPackage, String referrer, boolean autoTrigger,
            InlineInstallsDisplayConfig displayConfig, DeepLinkContext deepLinkContext) {
        this.a = targetPackage;
        this.b = referrer;
        this.c = autoTrigger;
        this.d = displayConfig;
        this.e = deepLinkContext;
    }

    @Override
    public String targetPackage() {
        return this.a;
    }

    @Override
    public String referrer() {
        return this.b;
    }

    @Override
    public boolean autoTrigger() {
        return this.c;
    }

    @Override
    public InlineInstallsDisplayConfig displayConfig() {
        return this.d;
    }

    @Override
    public DeepLinkContext deepLinkContext() {
        return this.e;
    }
}
