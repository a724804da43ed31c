/*
 * Value object that describes a grid by its rows and columns, together with a list of items and an
 * overflow list. equals, hashCode and toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ThemeLayout {
    public final int columns;
    public final ArrayList items;
    public final ArrayList overflow;
    public final int rows;

    public ThemeLayout(int i, int i2, ArrayList arrayList, ArrayList arrayList2) {
        this.rows = i;
        this.columns = i2;
        this.items = arrayList;
        // Both lists are stored by reference, so changing them later also changes equals and
        // hashCode.
        this.overflow = arrayList2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ThemeLayout)) {
                return false;
            }
            ThemeLayout themeLayout = (ThemeLayout) obj;
            // ArrayList.equals compares elements in order, so the same items in a different order
            // make two layouts unequal.
            if (this.rows != themeLayout.rows || this.columns != themeLayout.columns || !this.items.equals(themeLayout.items) || !this.overflow.equals(themeLayout.overflow)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Rows and columns are folded together through MathUtils.hashInt, then the items hash and
        // the overflow hash are each combined in with a multiplier of 31.
        int itemsHash = this.items.hashCode() + MathUtils.hashInt(this.columns, Integer.hashCode(this.rows) * 31, 31);
        return this.overflow.hashCode() + (itemsHash * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MathUtils.buildPair(this.rows, this.columns, "ThemeLayout(rows=", ", columns=", ", items=");
        builder.append(this.items);
        builder.append(", overflow=");
        builder.append(this.overflow);
        builder.append(')');
        return builder.toString();
    }
}
