/* Stand-in for a library internal that TaskRunnable name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class PrewarmListener {
    public void onCompleted(Bundle bundle) {
    }
}
