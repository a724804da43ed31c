/* Stand-in for a library internal that IpcMessageHandler, TaskRunnable2 name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class PendingRequest {
    public int type;

    public PendingRequest() {
    }

    public PendingRequest(int i, int i2, Bundle bundle, byte b) {
    }

    public void fail(ClientException clientException) {
    }

    public void succeed(Object obj) {
    }
}
