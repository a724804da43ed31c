/*
 * An immutable set of four edge insets with conversion to and from `android.graphics.Insets`.
 * Every factory routes through `create`, which hands back the shared `NONE` for all-zero edges.
 * `max` and `min` combine two values edge by edge.
 */
package unnamed;

import android.graphics.Insets;

public final class InsetsCompat {
    public static final InsetsCompat NONE = new InsetsCompat(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat max(InsetsCompat first, InsetsCompat second) {
        // For example, (0,10,0,5) and (4,2,0,8) give (4,10,0,8).
        return create(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    public static InsetsCompat min(InsetsCompat first, InsetsCompat second) {
        return create(Math.min(first.left, second.left), Math.min(first.top, second.top), Math.min(first.right, second.right), Math.min(first.bottom, second.bottom));
    }

    public static InsetsCompat create(int left, int top, int right, int bottom) {
        // Identity with `NONE` holds only for values made here, not through the public
        // constructor. `equals` compares fields regardless.
        return (left == 0 && top == 0 && right == 0 && bottom == 0) ? NONE : new InsetsCompat(left, top, right, bottom);
    }

    public static InsetsCompat fromInsets(Insets insets) {
        // Goes through `create`, so a platform inset of all zeros maps to `NONE`.
        return create(ServiceLogger.insetsLeft(insets), Checks.insetsTop(insets), Checks.insetsRight(insets), Checks.insetsBottom(insets));
    }

    public final Insets toPlatformInsets() {
        return ReceiverRegistrar.createInsets(this.left, this.top, this.right, this.bottom);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        InsetsCompat insetsCompat = (InsetsCompat) obj;
        return this.bottom == insetsCompat.bottom && this.left == insetsCompat.left && this.right == insetsCompat.right && this.top == insetsCompat.top;
    }

    public final int hashCode() {
        // Folds the edges with 31 in the order left, top, right, bottom.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }
}
