package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public ListItemClickListener() {
    }

    public ListItemClickListener(DialogParams dialogParams, DialogController dialogController) {
    }

    public void onItemClick(AdapterView adapterView, View view, int i, long j) {
    }
}
