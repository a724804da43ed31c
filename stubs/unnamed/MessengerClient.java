/* Stand-in for a library internal that IpcMessageHandler, ServiceHost, TaskRunnable2 name; only the members they use. */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

public class MessengerClient {
    public int nextRequestId;
    public SparseArray pendingRequests;

    public void checkEmpty() {
    }

    public MessengerRequest create(Bundle bundle) {
        return null;
    }

    public static MessengerClient getInstance(Context context) {
        return null;
    }

    public ResultTask submit(PendingRequest pendingRequest) {
        return null;
    }
}
