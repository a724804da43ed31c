/*
 * Builder for EngagementPanelDisplayConfig. The three float setters store their value and set a
 * bit in f, since a float has no unset state of its own. The two object setters report a null
 * argument and return null instead of the builder. autoBuild creates an e only when all five
 * properties are present, and otherwise reports every missing name in one illegalState message.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.ErrorReporter2;
import unnamed.Errors;

public final class d extends EngagementPanelDisplayConfig.Builder {
    public float a;
    public float b;
    public float c;
    // Bits 1, 2 and 4 mark callerHeightRatio, callerWidthRatio and dismissThreshold as set.
    public byte f;
    public LayoutGravity d;
    public CornerStyle e;

    @Override
    public final EngagementPanelDisplayConfig.Builder setCallerHeightRatio(float callerHeightRatio) {
        a = callerHeightRatio;
        f |= 1;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setCallerWidthRatio(float callerWidthRatio) {
        b = callerWidthRatio;
        f |= 2;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setDismissThreshold(float dismissThreshold) {
        c = dismissThreshold;
        f |= 4;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setLandscapeAnchoring(LayoutGravity landscapeAnchoring) {
        if (landscapeAnchoring == null) {
            ErrorReporter2.reportNull("Null landscapeAnchoring");
            return null;
        }
        d = landscapeAnchoring;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder setCornerStyle(CornerStyle cornerStyle) {
        if (cornerStyle == null) {
            ErrorReporter2.reportNull("Null cornerStyle");
            return null;
        }
        e = cornerStyle;
        return this;
    }

    @Override
    public final EngagementPanelDisplayConfig autoBuild() {
        // f equals 7 only when bits 1, 2 and 4 are all set; for example, setting just the height
        // and width ratios gives f = 3, and the build fails.
        if (f == 7 && d != null && e != null) {
            return new e(
                    a,
                    b,
                    c,
                    d,
                    e);
        }

        // Example: with callerWidthRatio and cornerStyle unset, the message is "Missing required
        // properties: callerWidthRatio cornerStyle".
        StringBuilder sb = new StringBuilder();
        if ((f & 1) == 0) {
            sb.append(" callerHeightRatio");
        }
        if ((f & 2) == 0) {
            sb.append(" callerWidthRatio");
        }
        if ((f & 4) == 0) {
            sb.append(" dismissThreshold");
        }
        if (d == null) {
            sb.append(" landscapeAnchoring");
        }
        if (e == null) {
            sb.append(" cornerStyle");
        }

        Errors.illegalState("Missing required properties:" + sb.toString());
        return null;
    }

    public d() {}
}
