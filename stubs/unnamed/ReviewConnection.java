/* Stand-in for Play Core's review service connection. */
package unnamed;

import android.content.Context;

public class ReviewConnection {
    public final Context context;

    public ReviewConnection(Context context) {
        this.context = context;
    }
}
