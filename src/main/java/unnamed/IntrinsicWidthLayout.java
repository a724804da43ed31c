/*
 * Layout node that sizes its child to its own minimum or maximum intrinsic width, picked by
 * sizeMode, and leaves height queries to the child. The width-intrinsic methods report the same
 * choice that measure applies, so parents asking for intrinsics see the width that measuring will
 * produce.
 */
package unnamed;

public final class IntrinsicWidthLayout extends BaseNode implements LayoutMeasureNode {
    public IntrinsicMode sizeMode;
    public boolean constrainWidth;

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int width) {
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableElement measurable, int width) {
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final LayoutResult measure(MeasuringScope scope, MeasurableElement measurable, long constraints) {
        int k;
        // The intrinsic width is queried for the height taken from the incoming constraints.
        if (sizeMode == IntrinsicMode.Min) k = measurable.minIntrinsicWidth(ConstraintsAccess.heightOf(constraints));
        else k = measurable.maxIntrinsicWidth(ConstraintsAccess.heightOf(constraints));
        // A negative intrinsic width is clamped to zero: -5 becomes 0, and 120 stays 120.
        int f = k < 0 ? 0 : k;
        if (f < 0) Checks.illegalArgument("width must be >= 0");
        // Fixes the width at exactly f (min = max = f) and leaves the height unbounded, from 0 to
        // Integer.MAX_VALUE.
        long h = ConstraintsFactory.create(f, f, 0, Integer.MAX_VALUE);
        // When constrainWidth is set, the fixed width is further limited by the parent's
        // constraints, so it can shrink below the intrinsic width.
        if (constrainWidth) h = ConstraintsFactory.constrain(constraints, h);
        MeasuredChild child = measurable.measure(h);
        PlacementBlock placement = new PlacementBlock(child, (byte) 4);
        // The layout takes exactly the child's measured size and passes no alignment lines.
        return scope.layout(child.width, child.height, EmptyMapHolder.MAP, placement);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int height) {
        if (sizeMode == IntrinsicMode.Min) return measurable.minIntrinsicWidth(height);
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableElement measurable, int height) {
        if (sizeMode == IntrinsicMode.Min) return measurable.minIntrinsicWidth(height);
        return measurable.maxIntrinsicWidth(height);
    }
}
