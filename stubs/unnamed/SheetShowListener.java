/* Stand-in for a library internal that ComposeColorConverter name; only the members they use. */
package unnamed;

public class SheetShowListener {
    public SheetShowListener(BottomSheetDialog bottomSheetDialog, byte b) {
    }
}
