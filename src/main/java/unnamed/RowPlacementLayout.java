/*
 * Places up to five measured items in a row. An optional start item sits at startSize, a vertical
 * stack of three optional children sits beside it, and an optional end item sits against the right
 * edge minus padding. When the flag is true, every item uses spacing as its top. Otherwise each
 * item is centred in crossSize, and the stack is centred as one block. Null items are skipped and
 * take no room.
 */
package unnamed;

public final class RowPlacementLayout implements SingleArgFunction {
    public final MeasuredItem startItem;
    public final int startSize;
    public final boolean arrangeCenter;
    public final int spacing;
    public final MeasuredItem firstChild;
    public final MeasuredItem secondChild;
    public final MeasuredItem thirdChild;
    public final int crossSize;
    public final MeasuredItem endItem;
    public final int width;
    public final int padding;

    public RowPlacementLayout(MeasuredItem startItem, int startSize, boolean arrangeCenter, int spacing, MeasuredItem firstChild, MeasuredItem secondChild, MeasuredItem thirdChild, int crossSize, MeasuredItem endItem, int width, int padding) {
        this.startItem = startItem;
        this.startSize = startSize;
        this.arrangeCenter = arrangeCenter;
        this.spacing = spacing;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.crossSize = crossSize;
        this.endItem = endItem;
        this.width = width;
        this.padding = padding;
    }

    @Override
    public final Object layoutChildren(Object obj) {
        ItemPlacer placer = (ItemPlacer) obj;
        MeasuredItem start = this.startItem;
        int startX = this.startSize;
        boolean fixedTop = this.arrangeCenter;
        int top = this.spacing;
        int height = this.crossSize;
        if (start != null) {
            // The centred case rounds half the spare height: height 56 with a 24-high item gives
            // 16.
            ItemPlacer.place(placer, start, startX, fixedTop ? top : Math.round((height - start.height) / 2.0f * 1.0f));
        }
        // The stack starts right after the start item, or at startSize when there is none.
        int childX = startX + (start != null ? start.width : 0);
        MeasuredItem first = this.firstChild;
        MeasuredItem second = this.secondChild;
        MeasuredItem third = this.thirdChild;
        if (!fixedTop) {
            // Centres the summed stack height: 56 with children 20 and 16 gives round(20 / 2) =
            // 10.
            top = Math.round((height - ((first != null ? first.height : 0) + (second != null ? second.height : 0) + (third != null ? third.height : 0))) / 2.0f * 1.0f);
        }
        // Second goes on top, first below it, then third, whatever the field order.
        if (second != null) {
            ItemPlacer.place(placer, second, childX, top);
        }
        int secondBottom = top + (second != null ? second.height : 0);
        if (first != null) {
            ItemPlacer.place(placer, first, childX, secondBottom);
        }
        int firstBottom = secondBottom + (first != null ? first.height : 0);
        if (third != null) {
            ItemPlacer.place(placer, third, childX, firstBottom);
        }
        MeasuredItem end = this.endItem;
        if (end != null) {
            // Right-aligned: width 360, padding 16 and a 24-wide item give x = 320; the top
            // follows the same flag rule as the start item.
            ItemPlacer.place(placer, end, (this.width - this.padding) - end.width, !fixedTop ? Math.round((height - end.height) / 2.0f * 1.0f) : top);
        }
        return UnitResult.INSTANCE;
    }
}
