/*
 * Builder for DeepLinkContext. The two setters store the caller and target app contexts in fields
 * a and b, and build passes both unchanged, null included, to a new DeepLinkContextValue.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.DeepLinkContextValue;

public final class c extends DeepLinkContext.Builder {
    public CallerAppContext a;
    public TargetAppContext b;

    @Override
    public final DeepLinkContext.Builder setCallerAppContext(CallerAppContext callerAppContext) {
        a = callerAppContext;
        return this;
    }

    @Override
    public final DeepLinkContext.Builder setTargetAppContext(TargetAppContext targetAppContext) {
        b = targetAppContext;
        return this;
    }

    @Override
    public final DeepLinkContext build() {
        CallerAppContext cac = a;
        TargetAppContext tac = b;
        return new DeepLinkContextValue(cac, tac);
    }

    public c() {}
}
