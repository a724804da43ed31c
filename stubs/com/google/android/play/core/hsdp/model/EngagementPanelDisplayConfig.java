/* Stand-in for Play Core's inline-install (hsdp) model type EngagementPanelDisplayConfig: the panel form of an inline install. Builder d
 * makes the value e. */
package com.google.android.play.core.hsdp.model;

public abstract class EngagementPanelDisplayConfig {
    public abstract float callerHeightRatio();

    public abstract float callerWidthRatio();

    public abstract float dismissThreshold();

    public abstract LayoutGravity landscapeAnchoring();

    public abstract CornerStyle cornerStyle();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder setCallerHeightRatio(float callerHeightRatio);

        public abstract Builder setCallerWidthRatio(float callerWidthRatio);

        public abstract Builder setDismissThreshold(float dismissThreshold);

        public abstract Builder setLandscapeAnchoring(LayoutGravity landscapeAnchoring);

        public abstract Builder setCornerStyle(CornerStyle cornerStyle);

        public abstract EngagementPanelDisplayConfig autoBuild();
    }
}
