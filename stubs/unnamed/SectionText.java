/* Stand-in for material3 Text (composer form); the editor's headings are plain TextViews. */
package unnamed;

public final class SectionText {
    private SectionText() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, TextColor weight, long letterSpacing, Object decoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleConfig style, DrawScope composer,
            int changed, int changed1, int defaults) {
    }
}
