/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

import android.content.Context;

public class ml5 {
    public Object a;
    public boolean g;

    public ml5(Context context) {
    }

    public void a() {
    }

    public void c() {
    }
}
