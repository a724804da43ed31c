/* Stand-in for Play Core's inline-install (hsdp) model type BottomSheetDisplayConfig: the bottom sheet form of an inline install. It has
 * no settings; builder a makes the value. */
package com.google.android.play.core.hsdp.model;

public abstract class BottomSheetDisplayConfig {

    public abstract static class Builder {
        public abstract BottomSheetDisplayConfig build();
    }
}
