/*
 * Lays out zero or more children by measuring each with one shared set of child constraints and
 * sizing the box to the largest child on each axis, never smaller than the incoming minimum width
 * and height. The measured placeables, the chosen size and this policy go to a placer object that
 * measureScope.layout runs later. The alignment and the propagateMinConstraints flag are the whole
 * identity of the policy, so equals and hashCode compare only those two fields.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        if (list.isEmpty()) {
            // With no children the box takes exactly the minimum width and height, and the
            // byte-tagged function is used as its placement block.
            return measureScope.layout(Constraints.minWidth(constraints), Constraints.minHeight(constraints), EmptyLinesMap.INSTANCE, new ByteSwitchFunction((byte) 17));
        }
        // When min constraints are not propagated, a fixed mask clears part of the packed
        // constraints, so children are measured with relaxed constraints while the box itself
        // still honours the original minimums below.
        long childConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        if (list.size() == 1) {
            Measurable measurable = (Measurable) list.get(0);
            // prepare is always called on a child before measure, in both the single and the
            // multi-child paths.
            measurable.prepare();
            Placeable placeable = measurable.measure(childConstraints);
            // The box only grows beyond the minimum when the child is larger; a 40x40 child under
            // a 100x0 minimum gives a 100x40 box.
            int width = Math.max(Constraints.minWidth(constraints), placeable.width);
            int height = Math.max(Constraints.minHeight(constraints), placeable.height);
            return measureScope.layout(width, height, EmptyLinesMap.INSTANCE, new SingleChildPlacer(placeable, measurable, measureScope, width, height, this));
        }
        Placeable[] placeables = new Placeable[list.size()];
        MutableInt maxWidth = new MutableInt();
        // Both running maxima start at the minimums, so the loop can only raise them and the
        // result never falls below min width or height.
        maxWidth.value = Constraints.minWidth(constraints);
        MutableInt maxHeight = new MutableInt();
        maxHeight.value = Constraints.minHeight(constraints);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Measurable measurable = (Measurable) list.get(i);
            measurable.prepare();
            Placeable placeable = measurable.measure(childConstraints);
            placeables[i] = placeable;
            maxWidth.value = Math.max(maxWidth.value, placeable.width);
            maxHeight.value = Math.max(maxHeight.value, placeable.height);
        }
        // Children sized 100x40 and 60x80 under a 0x0 minimum give a 100x80 box; the placer
        // receives the MutableInt holders rather than plain ints.
        return measureScope.layout(maxWidth.value, maxHeight.value, EmptyLinesMap.INSTANCE, new MultiChildPlacer(placeables, list, measureScope, maxWidth, maxHeight, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BoxMeasurePolicy) {
            BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
            return this.alignment.equals(boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the usual 31-multiplier scheme: the alignment hash times 31, plus the
        // boolean's hash.
        int hashCode = this.alignment.hashCode() * 31;

        return Boolean.hashCode(this.propagateMinConstraints) + hashCode;
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }
}
