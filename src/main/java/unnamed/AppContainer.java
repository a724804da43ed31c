package unnamed;

import android.content.Context;

/** The widget screens' way to the app's AppGraph. */
public final class AppContainer {
    public static final AppContainer instance = new AppContainer();

    private AppContainer() {
    }

    public AppGraph from(Context context) {
        return AppGraph.Companion.forContext(context);
    }
}
