/* Stand-in for a library internal that IpcMessageHandler name; only the members they use. */
package unnamed;

import android.os.Handler;

public class HandlerHolder {
    public Handler messages;
}
