package unnamed;

import android.content.DialogInterface;

/** Kind 1: the "Set wallpaper to" list; the picked row goes to the ClickListenerTask the holder carries. */
public final class ItemClickAdapter implements DialogInterface.OnClickListener {
    public final byte kind;
    public final InsetsHolder holder;

    public ItemClickAdapter(InsetsHolder holder, byte kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((ClickListenerTask) this.holder.target).apply(which);
    }
}
