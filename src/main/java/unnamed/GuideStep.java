package unnamed;

import java.util.ArrayList;

/** A step of the accessibility guide: the mocked screen's title, the caption, and its rows. */
public final class GuideStep {
    public final String title;
    public final CharSequence caption;
    public final ArrayList<GuideRow> rows = new ArrayList<>();

    public GuideStep(String title, CharSequence caption) {
        this.title = title;
        this.caption = caption;
    }
}
