/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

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
