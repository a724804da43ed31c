/* Stand-in for a library internal that MultiRoleHandler name; only the members they use. */
package unnamed;

import android.text.Layout;

public class CueBuilder {
    public Layout.Alignment alignment;
    public CharSequence text;

    public SubtitleCue build() {
        return null;
    }
}
