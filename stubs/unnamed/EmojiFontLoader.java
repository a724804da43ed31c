/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
    public LoadCallback loadCallback;
    public Object lock;

    public void cleanUp() {
    }

    public FontInfo fetchFont() {
        return null;
    }
}
