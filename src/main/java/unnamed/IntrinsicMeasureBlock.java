/*
 * Lets a layout block answer min and max intrinsic width and height queries using only its own
 * measure. Each default method wraps every measurable in an IntrinsicMeasurable tagged Min or Max
 * and Width or Height, builds constraints from the given cross-axis size, runs measure through a
 * MeasureScopeAdapter and returns one dimension of the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout block that contains measuring and intrinsic measuring of its own.
 */
public interface IntrinsicMeasureBlock {
    // ===== Default Methods =====

    default int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List<? extends Measurable> measurables, int height) {
        // An empty measurables list still produces a measure call, with no children.
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0, count = measurables.size(); i < count; i++) {
            Measurable value = measurables.get(i);
            intrinsicMeasurables.add(new IntrinsicMeasurable(value, IntrinsicMinMax.Max, IntrinsicDimension.Width, (byte) 0));
        }

        // Only the height argument goes into the constraints, in the fourth slot, with flag
        // argument 0b0111; the width slots stay 0.
        long constraints = ConstraintUtils.createConstraints(0, 0, 0, height, 0b0111);

        // The adapter passes measure the intrinsic scope together with that scope's layout
        // direction.
        MeasureScope measureScope = new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScope, intrinsicMeasurables, constraints).getWidth();
    }

    default int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, List<? extends Measurable> measurables, int height) {
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0, count = measurables.size(); i < count; i++) {
            Measurable value = measurables.get(i);
            // Differs from maxIntrinsicWidth only in tagging children Min, so both width queries
            // share the same constraints.
            intrinsicMeasurables.add(new IntrinsicMeasurable(value, IntrinsicMinMax.Min, IntrinsicDimension.Width, (byte) 0));
        }

        long constraints = ConstraintUtils.createConstraints(0, 0, 0, height, 0b0111);

        MeasureScope measureScope = new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScope, intrinsicMeasurables, constraints).getWidth();
    }

    default int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List<? extends Measurable> measurables, int width) {
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0, count = measurables.size(); i < count; i++) {
            Measurable value = measurables.get(i);
            intrinsicMeasurables.add(new IntrinsicMeasurable(value, IntrinsicMinMax.Max, IntrinsicDimension.Height, (byte) 0));
        }

        // Height queries put the width in the second slot with flag argument 0b1101 instead.
        long constraints = ConstraintUtils.createConstraints(0, width, 0, 0, 0b1101);

        MeasureScope measureScope = new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        // Only the height of the result is returned.
        return measure(measureScope, intrinsicMeasurables, constraints).getHeight();
    }

    default int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, List<? extends Measurable> measurables, int width) {
        List<IntrinsicMeasurable> intrinsicMeasurables = new ArrayList<>(measurables.size());
        for (int i = 0, count = measurables.size(); i < count; i++) {
            Measurable value = measurables.get(i);
            // Min counterpart of maxIntrinsicHeight, with identical constraints.
            intrinsicMeasurables.add(new IntrinsicMeasurable(value, IntrinsicMinMax.Min, IntrinsicDimension.Height, (byte) 0));
        }

        long constraints = ConstraintUtils.createConstraints(0, width, 0, 0, 0b1101);

        MeasureScope measureScope = new MeasureScopeAdapter(intrinsicMeasureScope, intrinsicMeasureScope.getLayoutDirection());
        return measure(measureScope, intrinsicMeasurables, constraints).getHeight();
    }

    // ===== Methods =====

    MeasureResult measure(MeasureScope measureScope, List<? extends Measurable> measurables, long constraints);
}
