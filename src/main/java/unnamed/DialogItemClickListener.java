/*
 * Handles a click on a row of a multi-choice dialog list. It copies the row's new checked state
 * from the list view into the params' checkedItems array, when that array exists, and then reports
 * the position and state to the multi-choice listener.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final DialogParams builder;
    public final AlertController$RecycleListView listView;
    public final DialogController dialog;

    public DialogItemClickListener(DialogParams builder, AlertController$RecycleListView listView, DialogController dialog) {
        this.builder = builder;
        this.listView = listView;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        DialogParams builder = this.builder;
        boolean[] checkedItems = builder.checkedItems;
        AbsListView listView = this.listView;
        // checkedItems is indexed by list position, so it needs at least one entry per row. The
        // state is read back from the list view, which has already toggled it.
        if (checkedItems != null) checkedItems[position] = listView.isItemChecked(position);
        // multiChoiceClickListener must be set, because this line calls it without a null check.
        builder.multiChoiceClickListener.onClick(dialog.dialogInterface, position, listView.isItemChecked(position));
    }
}
