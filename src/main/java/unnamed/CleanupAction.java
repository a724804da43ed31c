/*
 * Runs one of several teardown routines on a single stored target object, chosen by a byte code,
 * so one class can act as the cleanup handle for many kinds of target. The constructor stores the
 * target and the code, and run casts the target to the type that code expects before tearing it
 * down. If the target's type doesn't match its code, the cast fails with ClassCastException when
 * run is called.
 */
package unnamed;

import android.view.ActionMode;

import androidx.compose.ui.window.PopupLayout;

import com.silky.studio.os13.lock.R;

public final class CleanupAction implements CleanupHandle {
    public final byte type;
    public final Object action;

    public CleanupAction(Object action,
                         byte type) {
        this.type = type;
        this.action = action;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object object = this.action;
        // Codes 0 to 7 each select a specific teardown. Any other code treats the target as a
        // Disposer.
        switch (type) {
            case 0: {
                DialogHost dialogHost = (DialogHost) object;
                // The dialog is dismissed first, and only then is its owner disposed.
                dialogHost.dismiss();
                dialogHost.owner.dispose();
                return;
            }
            case 1: {
                PopupLayout popupLayout = (PopupLayout) object;
                popupLayout.e();
                // The lifecycle-owner tag is cleared before the view is taken out with
                // removeViewImmediate, which removes it synchronously.
                popupLayout.setTag(R.id.view_tree_lifecycle_owner, null);
                popupLayout.D.removeViewImmediate(popupLayout);
                return;
            }
            case 2: {
                ActionModeToolbar toolbar = (ActionModeToolbar) object;
                ToolbarCallback callback = toolbar.callback;
                // current may be null. The dismiss is then skipped, but the reset and the
                // action-mode finish still run.
                ToolbarMenu menu = (ToolbarMenu) callback.current;
                if (menu != null) {
                    menu.dismiss();
                }
                callback.reset();
                ActionMode actionMode = toolbar.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // The reference is cleared even when actionMode was already null, so a later run
                // has nothing to finish.
                toolbar.actionMode = null;
                return;
            }
            case 3:
                // The holder's state may hold null, and then nothing is closed.
                object = ((ResourceHolder) object).state.getValue();
                if (object != null) {
                    ((ClosableResource) object).close();
                }
                return;
            case 4:
                ((ScopedJob) object).cancel();
                return;
            case 5:
                ((CallbackSlot) object).callback = null;
                return;
            case 6:
                Session session = ((SessionOwner) object).session;
                if (session != null) {
                    // The session is marked inactive before the reference is dropped, so other
                    // holders of the same session see it as ended.
                    session.active = false;
                }
                ((SessionOwner) object).session = null;
                return;
            case 7:
                ((Tracker) object).disposed = true;
                ((Tracker) object).count = 0;
                Tracker tracker = (Tracker) object;
                tracker.update();
                return;
            default:
                ((Disposer) object).dispose();
        }
    }
}
