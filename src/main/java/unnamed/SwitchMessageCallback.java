/*
 * Handler callback whose mode byte picks how messages are treated. Mode 0 rethrows errors carried
 * by messages 0 and 1, mode 1 releases an image target through its owner, and any other mode runs
 * a task object. Returning true marks a message as consumed; false lets the Handler process it
 * itself.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class SwitchMessageCallback implements Handler.Callback {

    public final byte mode;

    public SwitchMessageCallback(byte mode) {
        this.mode = mode;
    }

    public final boolean handleMessage(Message msg) {
        switch (this.mode) {
            case 0:
                // Both message kinds rethrow the attached error.
                switch (msg.what) {
                    case 0:
                        throw ErrorCasts.toThrowable(msg.obj);
                    case 1:
                        throw ErrorCasts.toThrowable(msg.obj);
                    default:
                        return false;
                }
            case 1:
                // Only what equal to 1 is consumed in modes other than 0; other codes fall back to
                // the Handler.
                if (msg.what == 1) {
                    ImageTarget target = (ImageTarget) msg.obj;
                    target.owner.release(target);
                    return true;
                }
                return false;
            default:
                if (msg.what == 1) {
                    ((HandlerTask) msg.obj).execute();
                    return true;
                }
                return false;
        }
    }
}
