/* Stand-in for Play Core's inline-install (hsdp) model type InlineInstallRequest: which app to install inline and how. Builder f makes
 * the value g. */
package com.google.android.play.core.hsdp.model;

public abstract class InlineInstallRequest {
    public abstract String targetPackage();

    public abstract String referrer();

    public abstract boolean autoTrigger();

    public abstract InlineInstallsDisplayConfig displayConfig();

    public abstract DeepLinkContext deepLinkContext();

    public abstract static class Builder {
        public abstract Builder setTargetPackage(String targetPackage);

        public abstract Builder setAutoTrigger(boolean autoTrigger);

        public abstract Builder setDisplayConfig(InlineInstallsDisplayConfig displayConfig);

        public abstract Builder setReferrer(String referrer);

        public abstract Builder setDeepLinkContext(DeepLinkContext deepLinkContext);

        public abstract InlineInstallRequest build();
    }
}
