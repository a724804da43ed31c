package unnamed;

import android.text.Layout;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class CueBuilder {
    public Layout.Alignment alignment;
    public CharSequence text;

    public SubtitleCue build() {
        return null;
    }
}
