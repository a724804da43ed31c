package unnamed;

import com.talvelor.activites.CustomizeLockActivity;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ov2 {
    public Object p;

    public ov2() {
    }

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
