package unnamed;

import android.content.Intent;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class IntentHandler {
    public void handle(Intent intent) {
    }
}
