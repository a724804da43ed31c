/*
 * Interface for a popup that can be shown, dismissed, queried for visibility and asked for its
 * root view.
 */
package unnamed;

public interface PopupController {
    boolean isShowing();
    void dismiss();
    void show();
    SelectableView getRoot();
}
