/* Stand-in for a library internal that DispatchRunnable name; only the members they use. */
package unnamed;

public class ThumbSlider {
    public void invalidate() {
    }

    public void setActiveThumbIndex(int i) {
    }
}
