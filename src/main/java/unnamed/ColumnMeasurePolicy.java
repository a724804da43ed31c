/*
 * Sizes and places children in a vertical column, with height as the main axis and width as the
 * cross axis. Children with a positive weight share whatever height is left after unweighted
 * children and the gaps, and the vertical arrangement supplies both the gap size and the main-axis
 * positions. measure unpacks the incoming constraints and hands them, the rounded spacing and this
 * policy to LinearMeasure, while the four intrinsic methods answer size queries without a full
 * measure pass.
 */
package unnamed;

import java.util.List;

public final class ColumnMeasurePolicy implements LayoutPolicy, TrackSelector {
	public final VerticalArrangement verticalArrangement;
	public final HorizontalAlignment horizontalAlignment;

	public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment) {
		this.verticalArrangement = arrangement;
		this.horizontalAlignment = alignment;
	}

	@Override
	public final void assignTracks(int i, LayoutScope layoutScope, int[] sizes, int[] positions) {
		this.verticalArrangement.arrange(i, layoutScope, sizes, positions);
	}

	@Override
	public final int minIntrinsicWidth(DensityScope densityScope, List list, int i) {
		int spacing = densityScope.roundToPx(this.verticalArrangement.spacing());
		if (list.isEmpty()) {
			return 0;
		}
		// Gaps between n children take (n-1)*spacing, capped at i so that i - min never starts out
		// negative.
		int min = Math.min((list.size() - 1) * spacing, i);
		float f = 0.0f;
		int i2 = 0;
		for (int i3 = 0; i3 < list.size(); i3++) {
			SizedChild child = (SizedChild) list.get(i3);
			float valueOrZero = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child));
			if (valueOrZero == 0.0f) {
				int a = child.minIntrinsicHeight(Integer.MAX_VALUE);
				// Integer.MAX_VALUE means unbounded height, so it is passed on as is instead of
				// having the used height subtracted from it.
				int i4 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
				int min2 = Math.min(a, i4);
				min += min2;
				i2 = Math.max(i2, child.minIntrinsicWidth(min2));
			} else if (valueOrZero > 0.0f) {
				f += valueOrZero;
			}
		}
		// Height per unit of weight: 0 when no child has weight, unbounded when i is unbounded,
		// otherwise the leftover height, clamped at 0, divided by the total weight.
		int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - min, 0) / f);
		for (int i5 = 0; i5 < list.size(); i5++) {
			SizedChild child2 = (SizedChild) list.get(i5);
			float valueOrZero2 = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child2));
			if (valueOrZero2 > 0.0f) {
				// A weighted child is asked at its share of the leftover height, or at unbounded
				// height when the per-weight height is unbounded.
				i2 = Math.max(i2, child2.minIntrinsicWidth(round != Integer.MAX_VALUE ? Math.round(round * valueOrZero2) : Integer.MAX_VALUE));
			}
		}
		return i2;
	}

	@Override
	public final long createConstraints(int i, int i2, int i3, boolean alternate) {
		if (!alternate) {
			return ConstraintPacker.pack(0, i3, i, i2);
		}
		return ComposeNodeWriter.packChecked(0, i3, i, i2);
	}

	@Override
	public final LayoutOutcome measure(LayoutScope layoutScope, List list, long j) {
		// Height bounds go in as the main-axis range and width bounds as the cross-axis range, and
		// one empty MeasuredChild slot is allocated per child.
		return LinearMeasure.measure(this, PackedConstraints.minHeight(j), PackedConstraints.maxHeight(j), PackedConstraints.minWidth(j), PackedConstraints.maxWidth(j), layoutScope.roundToPx(this.verticalArrangement.spacing()), layoutScope, list, new MeasuredChild[list.size()], list.size());
	}

	@Override
	public final int maxIntrinsicWidth(DensityScope densityScope, List list, int i) {
		int spacing = densityScope.roundToPx(this.verticalArrangement.spacing());
		if (list.isEmpty()) {
			return 0;
		}
		int min = Math.min((list.size() - 1) * spacing, i);
		float f = 0.0f;
		int i2 = 0;
		for (int i3 = 0; i3 < list.size(); i3++) {
			SizedChild child = (SizedChild) list.get(i3);
			float valueOrZero = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child));
			if (valueOrZero == 0.0f) {
				int a = child.minIntrinsicHeight(Integer.MAX_VALUE);
				int i4 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
				int min2 = Math.min(a, i4);
				min += min2;
				i2 = Math.max(i2, child.maxIntrinsicWidth(min2));
			} else if (valueOrZero > 0.0f) {
				f += valueOrZero;
			}
		}
		int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - min, 0) / f);
		for (int i5 = 0; i5 < list.size(); i5++) {
			SizedChild child2 = (SizedChild) list.get(i5);
			float valueOrZero2 = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child2));
			if (valueOrZero2 > 0.0f) {
				i2 = Math.max(i2, child2.maxIntrinsicWidth(round != Integer.MAX_VALUE ? Math.round(round * valueOrZero2) : Integer.MAX_VALUE));
			}
		}
		return i2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ColumnMeasurePolicy)) {
			return false;
		}
		ColumnMeasurePolicy columnMeasurePolicy = (ColumnMeasurePolicy) obj;
		return this.verticalArrangement.equals(columnMeasurePolicy.verticalArrangement) && this.horizontalAlignment.equals(columnMeasurePolicy.horizontalAlignment);
	}

	@Override
	public final LayoutOutcome placeChildren(MeasuredChild[] children, LayoutScope layoutScope, int[] positions, int i, int i2) {
		ChildPlacer childPlacer = new ChildPlacer(children, this, i2, layoutScope, positions);
		return layoutScope.layout(i2, i, EmptyLookup.INSTANCE, childPlacer);
	}

	@Override
	public final int minIntrinsicHeight(DensityScope densityScope, List list, int i) {
		int spacing = densityScope.roundToPx(this.verticalArrangement.spacing());
		if (list.isEmpty()) {
			return 0;
		}
		int i2 = 0;
		int i3 = 0;
		float f = 0.0f;
		for (int i4 = 0; i4 < list.size(); i4++) {
			SizedChild child = (SizedChild) list.get(i4);
			float valueOrZero = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child));
			int a = child.minIntrinsicHeight(i);
			if (valueOrZero == 0.0f) {
				i3 += a;
			} else if (valueOrZero > 0.0f) {
				f += valueOrZero;
				i2 = Math.max(i2, Math.round(a / valueOrZero));
			}
		}
		return Math.round(i2 * f) + i3 + ((list.size() - 1) * spacing);
	}

	@Override
	public final int crossSize(MeasuredChild measuredChild) {
		return measuredChild.width;
	}

	@Override
	public final int hashCode() {
		// Only the alignment's bias feeds the hash, so alignments that compare equal must also
		// share a bias for equals and hashCode to stay consistent.
		return Float.hashCode(this.horizontalAlignment.bias) + (this.verticalArrangement.hashCode() * 31);
	}

	@Override
	public final int maxIntrinsicHeight(DensityScope densityScope, List list, int i) {
		int spacing = densityScope.roundToPx(this.verticalArrangement.spacing());
		if (list.isEmpty()) {
			return 0;
		}
		int i2 = 0;
		int i3 = 0;
		float f = 0.0f;
		for (int i4 = 0; i4 < list.size(); i4++) {
			SizedChild child = (SizedChild) list.get(i4);
			float valueOrZero = LayoutWeights.valueOrZero(LayoutWeights.findFloatValue(child));
			int height = child.maxIntrinsicHeight(i);
			if (valueOrZero == 0.0f) {
				i3 += height;
			} else if (valueOrZero > 0.0f) {
				f += valueOrZero;
				i2 = Math.max(i2, Math.round(height / valueOrZero));
			}
		}
		return Math.round(i2 * f) + i3 + ((list.size() - 1) * spacing);
	}

	@Override
	public final int mainSize(MeasuredChild measuredChild) {
		return measuredChild.height;
	}

	@Override
	public final String toString() {
		return "ColumnMeasurePolicy(verticalArrangement=" + this.verticalArrangement + ", horizontalAlignment=" + this.horizontalAlignment + ')';
	}
}
