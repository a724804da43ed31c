/* Stand-in for Play Core's app-update context module: the application context. */
package unnamed;

import android.content.Context;

public class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
