/* Stands in for a plain RecyclerView.ViewHolder subclass (holds only its view), as the app's code names it. */
package unnamed;

import android.view.View;

/** A holder for rows that need no looked-up child views. */
public final class SimpleViewHolder extends ViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
