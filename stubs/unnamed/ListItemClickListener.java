/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public ListItemClickListener(DialogParams dialogParams, DialogController dialogController) {
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
    }
}
