package unnamed;

/** A store theme's widget at its grid cell (column, row) and span, as the theme preview draws it. */
public final class PlacedWidget {
    public final WidgetPlacement entry;
    public final int column;
    public final int row;
    public final int columnSpan;
    public final int rowSpan;

    public PlacedWidget(WidgetPlacement entry, int column, int row, int columnSpan, int rowSpan) {
        this.entry = entry;
        this.column = column;
        this.row = row;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }
}
