/*
 * Holds a list row's thumbnail, badge and title views, which are looked up once from the row view
 * so binding code can reuse them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

public final class MotionViewHolder extends ViewHolder {
    public final ImageView badgeView;
    public final TextView titleView;
    public final ImageView thumbnailView;

    public MotionViewHolder(View view) {
        super(view);
        this.thumbnailView = view.findViewById(R.id.motion_thumb);
        this.badgeView = view.findViewById(R.id.motion_badge);
        this.titleView = view.findViewById(R.id.motion_title);
    }
}
