/* Stand-in for a library internal that BottomSheetBehavior, DispatchTask2, TaskRunnable name; only the members they use. */
package unnamed;

public class ExpandState2 {
    public boolean isReady() {
        return false;
    }

    public void setState(int i) {
    }
}
