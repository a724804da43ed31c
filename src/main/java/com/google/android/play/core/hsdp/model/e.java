/*
 * Immutable value type for EngagementPanelDisplayConfig, built by d. Its five final fields are
 * read through the accessor methods, equals and hashCode compare by value, and toBuilder copies
 * every field back into a fresh d.
 */
package com.google.android.play.core.hsdp.model;

public final class e extends EngagementPanelDisplayConfig {
    public final float a;
    public final float b;
    public final CornerStyle e;
    public final float c;
    public final LayoutGravity d;

    /**
     * Nulls are not rejected here. Instances coming from d's autoBuild always carry a non-null
     * anchoring and corner style, and toString, equals and hashCode dereference both.
     */
    public e(
            float callerHeightRatio,
            float callerWidthRatio,
            float dismissThreshold,
            LayoutGravity landscapeAnchoring,
            CornerStyle cornerStyle) {
        this.a = callerHeightRatio;
        this.b = callerWidthRatio;
        this.c = dismissThreshold;
        this.d = landscapeAnchoring;
        this.e = cornerStyle;
    }

    @Override
    public final float callerHeightRatio() {
        return a;
    }

    @Override
    public final float callerWidthRatio() {
        return b;
    }

    @Override
    public final float dismissThreshold() {
        return c;
    }

    @Override
    public final LayoutGravity landscapeAnchoring() {
        return d;
    }

    @Override
    public final CornerStyle cornerStyle() {
        return e;
    }

    @Override
    public final String toString() {
        return "EngagementPanelDisplayConfig{" +
                "callerHeightRatio=" + a + ", " +
                "callerWidthRatio=" + b + ", " +
                "dismissThreshold=" + c + ", " +
                "landscapeAnchoring=" + d.toString() + ", " +
                "cornerStyle=" + e.toString() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Compares against any EngagementPanelDisplayConfig through its accessors, not only
        // against other e instances.
        if (obj instanceof EngagementPanelDisplayConfig) {
            EngagementPanelDisplayConfig that = (EngagementPanelDisplayConfig) obj;
            // Floats are compared by bit pattern, so NaN equals NaN while 0.0f and -0.0f differ,
            // which keeps equals consistent with hashCode.
            return Float.floatToIntBits(this.a) ==
                    Float.floatToIntBits(that.callerHeightRatio()) &&
                    Float.floatToIntBits(this.b) ==
                    Float.floatToIntBits(that.callerWidthRatio()) &&
                    Float.floatToIntBits(this.c) ==
                    Float.floatToIntBits(that.dismissThreshold()) &&
                    this.d.equals(that.landscapeAnchoring()) &&
                    this.e.equals(that.cornerStyle());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and then XORs in the next field's hash, in the order a,
        // b, c, d, e; int overflow simply wraps.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(a);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(b);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(c);
        h$ *= 1000003;
        h$ ^= d.hashCode();
        h$ *= 1000003;
        h$ ^= e.hashCode();
        return h$;
    }

    @Override
    public final EngagementPanelDisplayConfig.Builder toBuilder() {
        d builder = new d();
        builder.a = callerHeightRatio();
        builder.b = callerWidthRatio();
        builder.c = dismissThreshold();
        builder.d = landscapeAnchoring();
        builder.e = cornerStyle();
        // Marks all three floats as set, so the copy can be rebuilt without calling their setters
        // again.
        builder.f = 7;
        return builder;
    }
}
