/*
 * Builder for InlineInstallRequest. targetPackage and autoTrigger are required: the package setter
 * rejects null, and flag f records that autoTrigger was set, since a boolean's default of false
 * cannot show that. Referrer, display config and deep link context are optional and may stay null.
 * build creates a g when both required values are present, and otherwise reports the missing
 * names.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.ErrorReporter2;
import unnamed.Errors;

public final class f extends InlineInstallRequest.Builder {
    public boolean c;
    public boolean f;
    public InlineInstallsDisplayConfig d;
    public DeepLinkContext e;
    public String a;
    public String b;

    @Override
    public final InlineInstallRequest.Builder setTargetPackage(String targetPackage) {
        if (targetPackage == null) {
            ErrorReporter2.reportNull("Null targetPackage");
            return null;
        }
        a = targetPackage;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setAutoTrigger(boolean autoTrigger) {
        c = autoTrigger;
        f = true;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setDisplayConfig(
            InlineInstallsDisplayConfig displayConfig) {
        d = displayConfig;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setReferrer(String referrer) {
        b = referrer;
        return this;
    }

    @Override
    public final InlineInstallRequest.Builder setDeepLinkContext(DeepLinkContext deepLinkContext) {
        e = deepLinkContext;
        return this;
    }

    @Override
    public final InlineInstallRequest build() {
        // Example: calling only setTargetPackage gives "Missing required properties: autoTrigger",
        // while calling setAutoTrigger(false) counts as set.
        if (f && a != null) {
            g result = new g(
                    a,
                    b,
                    c,
                    d,
                    e
            );
            return result;
        }

        StringBuilder sb = new StringBuilder();
        if (a == null) {
            sb.append(" targetPackage");
        }
        if (!f) {
            sb.append(" autoTrigger");
        }

        Errors.illegalState("Missing required properties:" + sb.toString());
        return null;
    }

    public f() {}
}
