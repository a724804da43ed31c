/*
 * Builder for BottomSheetDisplayConfig that stores nothing; build returns a new
 * BottomSheetDisplayConfigValue on each call.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.BottomSheetDisplayConfigValue;

public final class a extends BottomSheetDisplayConfig.Builder {
    @Override
    public final BottomSheetDisplayConfig build() {
        return new BottomSheetDisplayConfigValue();
    }
}
