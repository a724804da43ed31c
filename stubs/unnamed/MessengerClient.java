package unnamed;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class MessengerClient {
    public SparseArray pendingRequests;

    public void checkEmpty() {
    }

    public MessengerRequest create(Bundle bundle) {
        return null;
    }
}
