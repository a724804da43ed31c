/*
 * Forwards touch gestures from a menu-related view to its popup, with the kind byte choosing which
 * of three view types is stored: 0 an ActionMenuItemView, 1 an OverflowButton, 2 an
 * ActivityChooserView. Each override casts the stored view by kind to find the popup, to run the
 * action that shows it, or to dismiss it. In the three-argument constructor, the view given to the
 * base class can differ from the stored view.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActivityChooserView;

public final class MenuItemHelper extends TouchForwarder {
    public final byte kind;
    public final View view;

    public MenuItemHelper(View view, View view2, byte b) {
        super(view2);
        this.kind = b;
        this.view = view;
    }

    /**
     * Kind-0 shortcut, in which the item view is both the forwarding source and the stored view.
     */
    public MenuItemHelper(ActionMenuItemView view) {
        super(view);
        this.kind = 0;
        this.view = view;
    }

    @Override  // unnamed.TouchForwarder
    public final PopupController getPopup() {
        byte b = this.kind;
        MenuPopup popup = null;
        View view = this.view;
        switch(b) {
            case 0: {
                // Kind 0 follows the item's popup callback to its presenter's action popup helper;
                // with no callback or no helper the result is null.
                PopupCallback callback = ((ActionMenuItemView)view).A;
                if(callback != null) {
                    PopupCallbackImpl callbackImpl = (PopupCallbackImpl)callback;
                    PopupHelper helper = callbackImpl.presenter.actionPopup;
                    if(helper != null) {
                        popup = helper.popup();
                    }
                    return popup;
                }

                return null;
            }
            case 1: {
                // Kind 1 asks the presenter's overflow popup helper for its popup and returns null
                // when the presenter has no helper.
                PopupHelper overflowHelper = ((OverflowButton)view).presenter.overflowPopup;
                if(overflowHelper != null) {
                    popup = overflowHelper.popup();
                }

                return popup;
            }
            default: {
                // Kind 2 uses the chooser's own list popup window.
                return ((ActivityChooserView)view).getListPopupWindow();
            }
        }
    }

    @Override  // unnamed.TouchForwarder
    public final boolean performAction() {
        boolean flag1;
        byte b = this.kind;
        View view = this.view;
        switch(b) {
            case 0: {
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView)view;
                ItemInvoker invoker = actionMenuItemView.y;
                // Kind 0 succeeds only if the invoker exists, handles the item, and a popup is
                // showing afterwards.
                if(invoker != null && invoker.invokeItem(actionMenuItemView.v)) {
                    PopupController controller = this.getPopup();
                    boolean flag = controller != null && controller.isShowing();
                    return flag;
                }

                return false;
            }
            // Kind 1 always asks the presenter to show the overflow menu and returns true.
            case 1: {
                ((OverflowButton)view).presenter.showOverflowMenu();
                return true;
            }
            default: {
                ActivityChooserView chooserView = (ActivityChooserView)view;
                // Kind 2 reports the missing data model and returns false only when no popup is
                // showing and x is true; otherwise it returns true.
                if(!chooserView.isShowingPopup() && chooserView.x) {
                    Errors.fail("No data model. Did you call #setDataModel?");
                    flag1 = false;
                }
                else {
                    flag1 = true;
                }

                return flag1;
            }
        }
    }

    @Override  // unnamed.TouchForwarder
    public boolean dismissPopup() {
        switch(this.kind) {
            case 1: {
                OverflowPresenter presenter = ((OverflowButton)this.view).presenter;
                // While the presenter holds a pending open, nothing is hidden and false is
                // returned.
                if(presenter.pendingOpen != null) {
                    return false;
                }
                presenter.hideOverflowMenu();
                return true;
            }
            // Kind 2 calls a() on the chooser and always returns true.
            case 2: {
                ((ActivityChooserView)this.view).a();
                return true;
            }
            // Kind 0 falls back to the base dismissal.
            default: {
                return super.dismissPopup();
            }
        }
    }
}
