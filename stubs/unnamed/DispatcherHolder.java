/* Stand-in for kotlinx.coroutines.Dispatchers.Main(.immediate): runs blocks on the main looper, at once when already there. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DispatcherHolder {
    public static final DispatcherHolder main = new DispatcherHolder();

    public final DispatcherHolder immediate = this;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private DispatcherHolder() {
    }

    public void dispatch(Runnable block) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block.run();
        } else {
            this.handler.post(block);
        }
    }
}
