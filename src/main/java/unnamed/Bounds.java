package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A snapshot of an editor value map (equal snapshots mean nothing changed), or a rectangle. */
public final class Bounds {
    public final Map values;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Bounds(Map values) {
        this.values = new LinkedHashMap<>(values);
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /** A rectangle, as the window region code hands it. */
    public Bounds(int left, int top, int right, int bottom) {
        this.values = new LinkedHashMap<>();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Bounds)) {
            return false;
        }
        Bounds bounds = (Bounds) other;
        return bounds.values.equals(this.values) && bounds.left == this.left && bounds.top == this.top && bounds.right == this.right
                && bounds.bottom == this.bottom;
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
