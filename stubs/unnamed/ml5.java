package unnamed;

import android.content.Context;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ml5 {
    public Object a;
    public boolean g;

    public ml5() {
    }

    public ml5(Context context) {
    }

    public void a() {
    }

    public void c() {
    }
}
