/* Stand-in for AppCompat's plain dialog list adapter: one text row per item; rows have stable ids. */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public class TextItemAdapter extends ArrayAdapter {
    public TextItemAdapter(Context context, int layout, int textViewId, CharSequence[] items) {
        super(context, layout, textViewId, items);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
