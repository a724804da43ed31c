/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
    public MetadataLoadCallback loadCallback;
    public final Object lock = new Object();

    public void cleanUp() {
    }

    public FontInfo fetchFont() {
        return null;
    }
}
