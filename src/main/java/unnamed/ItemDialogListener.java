package unnamed;

import android.content.DialogInterface;

/** The widget store's reward dialogs: kind 1 "watch an ad" and kind 0 "retry" both ask for the reward ad for the widget. */
public final class ItemDialogListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final StoreWidgetListFragment fragment;
    public final WidgetSpec widget;

    public ItemDialogListener(StoreWidgetListFragment fragment, WidgetSpec widget, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.widget = widget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.requestReward(this.widget);
    }
}
