package unnamed;

import android.os.Bundle;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class Session3 {
    public void send(Bundle bundle) {
    }
}
