package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class PrewarmListener {
    public void onCompleted(Bundle bundle) {
    }
}
