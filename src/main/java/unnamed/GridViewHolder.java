/*
 * Abstract `RecyclerViewHolder` that only passes its item view to the superclass.
 */
package unnamed;

import android.view.View;

public abstract class GridViewHolder extends RecyclerViewHolder {
    public GridViewHolder(View itemView) {
        super(itemView);
    }
}
