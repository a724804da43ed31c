/* Stand-in for a library internal that SessionBuilder name; only the members they use. */
package unnamed;

import android.os.Bundle;

public class Session3 {
    public void send(Bundle bundle) {
    }
}
