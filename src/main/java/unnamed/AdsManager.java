/*
 * Actions queued in runWhenInitialized are held until MobileAds.initialize reports completion, and
 * from then on each call runs its action at once. The first call that finds the SDK not yet ready
 * is the only one that calls initialize.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** Starts the ads SDK once and runs what waits for it when it is ready. */
public final class AdsManager {
    public static boolean initialized;
    /**
     * True only between the first initialize call and its completion, so other callers in that
     * window only queue their action.
     */
    private static boolean starting;
    private static final ArrayList<Runnable> waiting = new ArrayList<>();

    private AdsManager() {
    }

    public static void runWhenInitialized(Context context, Runnable action) {
        if (initialized) {
            action.run();
            return;
        }
        waiting.add(action);
        if (starting) {
            return;
        }
        starting = true;
        MobileAds.initialize(context.getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                initialized = true;
                starting = false;
                // The queue is emptied before the actions run, and each queued action runs once,
                // in the order it was added.
                ArrayList<Runnable> actions = new ArrayList<>(waiting);
                waiting.clear();
                for (int i = 0; i < actions.size(); i++) {
                    actions.get(i).run();
                }
            }
        });
    }
}
