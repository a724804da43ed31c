/*
 * Handles a row tap in a ringtone's "Set as" list: the dialog closes first, then the row index
 * picks a type flag that goes, with false, to the fragment's setRingtone.
 */
package unnamed;

import android.content.DialogInterface;

import com.talvelor.entity.RingtoneItem;

/** Kind 2: the "Set as" list; the picked row (RingtoneStoreFragment.TYPE_FLAGS order) is the sound type set. */
public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    public final byte kind;
    public final RingtoneStoreFragment fragment;
    public final RingtoneItem item;

    public ItemDialogClickListener(RingtoneStoreFragment fragment, RingtoneItem item, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A which outside the array, such as -1 for DialogInterface.BUTTON_POSITIVE, is ignored
        // instead of indexing out of range.
        if (which >= 0 && which < RingtoneStoreFragment.TYPE_FLAGS.length) {
            this.fragment.setRingtone(this.item, RingtoneStoreFragment.TYPE_FLAGS[which], false);
        }
    }
}
