/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

import android.content.Intent;

public class IntentHandler {
    public void handle(Intent intent) {
    }
}
