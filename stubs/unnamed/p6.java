package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class p6 {
    public Handler F;
    public Object b;
    public View i;
    public Message k;
    public View l;
    public Message n;
    public View o;
    public Message q;
}
