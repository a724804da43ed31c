/*
 * A popup helper with two roles, chosen by the constructor. Kind 0 is built from a SubMenuModel,
 * and kind 1 from a MenuModel. Both roles hand the presenter's popupCallback to the popup view. On
 * dismiss, each role clears its own reference on the presenter before the base dismiss runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.silky.studio.os13.lock.R;

public final class OverflowMenuPopup extends PopupMenuHelper {

    public final byte kind;
    public final OverflowMenuPresenter owner;

    public OverflowMenuPopup(OverflowMenuPresenter outer, Context context, SubMenuModel menu, View anchor) {
        super(R.attr.actionOverflowMenuStyle, 0, menu, context, anchor, false);
        this.kind = 0;
        this.owner = outer;
        // Unless bit 32 is set in the submenu item's flags, the popup is anchored to the overflow
        // button, or to the menu view when there is no overflow button.
        if ((menu.item.flags & 32) != 32) {
            View anchorR;
            if (outer.overflowButton == null) {
                anchorR = (View) outer.menuView;
            } else {
                anchorR = outer.overflowButton;
            }
            this.anchorView = anchorR;
        }
        // The callback is stored as presenterCallback and is also set on the popup view when one
        // already exists.
        PopupCallback callback = (PopupCallback) (this.presenterCallback = outer.popupCallback);
        PopupMenuView popupHelper = this.popup;
        if (popupHelper != null) {
            popupHelper.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        switch (kind) {
            case 0: {
                // Also resets openSubMenuId to 0, so no submenu is recorded as open.
                this.owner.actionButtonPopup = null;
                this.owner.openSubMenuId = 0;
                super.dismiss();
                break;
            }
            default: {
                // Calls close(true) on the presenter's menu when one exists, before overflowPopup
                // is dropped.
                MenuModel m = this.owner.menu;
                if (m != null) {
                    m.close(true);
                }
                this.owner.overflowPopup = null;
                super.dismiss();
                break;
            }
        }
    }

    public OverflowMenuPopup(OverflowMenuPresenter outer, Context context, MenuModel subMenu, View anchor) {
        super(R.attr.actionOverflowMenuStyle, 0, subMenu, context, anchor, true);
        this.kind = 1;
        this.owner = outer;
        this.dropDownGravity = 8388613;
        PopupCallback callback = (PopupCallback) (this.presenterCallback = outer.popupCallback);
        PopupMenuView popupHelper = this.popup;
        if (popupHelper != null) {
            popupHelper.setCallback(callback);
        }
    }
}
