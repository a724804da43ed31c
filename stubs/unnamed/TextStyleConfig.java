/* Stand-in for androidx.compose.ui.text.TextStyle: the text size in sp. */
package unnamed;

public final class TextStyleConfig {
    public final float fontSizeSp;

    public TextStyleConfig(float fontSizeSp) {
        this.fontSizeSp = fontSizeSp;
    }
}
