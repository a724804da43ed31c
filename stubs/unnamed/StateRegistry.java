/* Stand-in for a library internal that ViewModelOwnerDelegate name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class StateRegistry {
    public void restore(Bundle bundle) {
    }
}
