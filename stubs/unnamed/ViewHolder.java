/* Stands in for androidx.recyclerview's RecyclerView.ViewHolder, under the name the app's code gives it
   (it also appeared as HolderRef, RecyclerViewHolder and BaseViewHolder; those callers point here). */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One bound row: its view, the adapter and list that bound it, and the position it was bound at. */
public abstract class ViewHolder {
    public final View itemView;
    /** The adapter that last bound this holder, or null while unbound. */
    public RecyclerAdapter owner;
    /** The list this holder's view sits in, or null while unbound. */
    public RecyclerView recyclerView;
    public int position = -1;
    public int itemViewType;

    public ViewHolder(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    /** The position this holder was last bound at, or -1. */
    public final int getBindingPosition() {
        return this.position;
    }
}
