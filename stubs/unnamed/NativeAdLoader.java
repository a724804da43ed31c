/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public Context context;
    public AdLoaderService service;
}
