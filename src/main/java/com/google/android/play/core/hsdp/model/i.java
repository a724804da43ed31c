/*
 * Builder for TargetAppContext with no properties; build returns a new TargetAppContextValue on
 * each call.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.TargetAppContextValue;

public final class i extends TargetAppContext.Builder {
    @Override
    public final TargetAppContext build() {
        return new TargetAppContextValue();
    }
}
