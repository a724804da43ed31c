package unnamed;

import java.util.Comparator;

/** Kind 25: orders a store theme's placed widgets by their order field. */
public final class OrderComparator implements Comparator {
    public final byte kind;

    public OrderComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return Integer.compare(((WidgetPlacement) first).order, ((WidgetPlacement) second).order);
    }
}
