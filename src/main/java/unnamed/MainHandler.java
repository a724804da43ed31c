package unnamed;

import android.os.Handler;
import android.os.Looper;

/** One handler on the main thread for posting from anywhere. */
public final class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainHandler() {
    }
}
