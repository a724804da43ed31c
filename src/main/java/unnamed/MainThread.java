package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the widget code posts RemoteViews work to. */
public final class MainThread {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    public static final Handler handler = HANDLER;

    private MainThread() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
