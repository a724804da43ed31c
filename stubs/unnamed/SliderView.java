/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import java.util.ArrayList;

public class SliderView {
    public ArrayList labels;

    public void postInvalidateOnAnimation() {
    }
}
