package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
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
