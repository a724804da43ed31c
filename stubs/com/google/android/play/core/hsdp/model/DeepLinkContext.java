/* Stand-in for Play Core's inline-install (hsdp) model type DeepLinkContext: the caller and target contexts of a deep link (builder c). */
package com.google.android.play.core.hsdp.model;

public abstract class DeepLinkContext {

    public abstract static class Builder {
        public abstract Builder setCallerAppContext(CallerAppContext callerAppContext);

        public abstract Builder setTargetAppContext(TargetAppContext targetAppContext);

        public abstract DeepLinkContext build();
    }
}
