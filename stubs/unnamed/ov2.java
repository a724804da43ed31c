/* Stand-in for a library internal that ClickHandler name; only the members they use. */
package unnamed;

import com.talvelor.activites.CustomizeLockActivity;

public class ov2 {
    public Object p;

    public ov2(CustomizeLockActivity customizeLockActivity, int i) {
    }

    public void I(int i, Object obj) {
    }

    public void J(int i, Object obj) {
    }

    public void K(int i) {
    }

    public q6 i() {
        return null;
    }
}
