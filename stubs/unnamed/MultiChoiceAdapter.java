/* Stand-in for AppCompat's multi-choice dialog list adapter: one row per item, each row checked
 * as the dialog's checkedItems say. */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MultiChoiceAdapter extends ArrayAdapter {
    public final DialogParams params;
    public final ListView listView;

    public MultiChoiceAdapter(DialogParams params, Context context, int layout, CharSequence[] items, ListView listView) {
        super(context, layout, android.R.id.text1, items);
        this.params = params;
        this.listView = listView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        boolean[] checked = this.params.checkedItems;
        // A position past the end of checkedItems leaves the row unchecked here, where AppCompat's
        // adapter would index out of bounds.
        if (checked != null && position < checked.length && checked[position]) {
            this.listView.setItemChecked(position, true);
        }
        return view;
    }
}
