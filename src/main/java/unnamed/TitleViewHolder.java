/*
 * A ViewHolder with a titleView field that its constructor leaves unset.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends ViewHolder {
    public TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
    }
}
