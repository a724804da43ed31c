package unnamed;

/**
 * A row of the guide's mocked settings screen: title, optional subtitle, icon colour (0 none),
 * switch (-1 none, 0 off, 1 on) and whether it is the row to tap.
 */
public final class GuideRow {
    public final String title;
    public final String subtitle;
    public final int indicatorColor;
    public final int toggle;
    public final boolean highlight;

    public GuideRow(String title, String subtitle, int indicatorColor, int toggle, boolean highlight) {
        this.title = title;
        this.subtitle = subtitle;
        this.indicatorColor = indicatorColor;
        this.toggle = toggle;
        this.highlight = highlight;
    }
}
