/*
 * Shows one small icon per entry of the notification list it was given, sized by kind. Icon views
 * are created bare in code and rebound by position; refresh rebinds everything through
 * notifyDataSetChanged, so a caller that changes the shared list must call it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.entity.Notification;
import com.talvelor.services.MAccessibilityService;

import java.util.ArrayList;

/**
 * The row of notification icons shown instead of the full list when SHOW_NOTI is off: one white
 * small icon per row of the shared list (kind 0 22 dp, kind 1 16 dp).
 */
public final class NotificationIconAdapter extends RecyclerAdapter implements BaseListAdapter {
    public final Context context;
    /**
     * Kept as the caller's own list, not a copy: getItemCount and onBindViewHolder read it live,
     * so changes must happen on the UI thread and be followed by refresh.
     */
    public final ArrayList notifications;
    public final byte kind;

    public NotificationIconAdapter(MAccessibilityService context, ArrayList notifications, byte kind) {
        this.context = context;
        this.notifications = notifications;
        this.kind = kind;
    }

    @Override
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView icon = new ImageView(this.context);
        // dp converted to px and rounded: kind 0 at density 2.75 gives round(60.5) = 61 px square;
        // any kind other than 0 gets 16 dp.
        int size = Math.round((this.kind == 0 ? 22f : 16f) * this.context.getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new SimpleViewHolder(icon);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        Notification notification = (Notification) this.notifications.get(position);
        // The small icon is preferred and the large icon is the fallback; either may be null.
        Bitmap bitmap = notification.smallIcon != null ? notification.smallIcon : notification.icon;
        ImageView icon = (ImageView) holder.itemView;
        icon.setImageBitmap(bitmap);
        // Only the small icon is tinted white; the large icon keeps its colours. The filter is
        // cleared in the other branch because a recycled view keeps the filter set by its last
        // bind.
        if (notification.smallIcon != null) {
            icon.setColorFilter(0xFFFFFFFF);
        } else {
            icon.clearColorFilter();
        }
        // INVISIBLE rather than GONE keeps the slot's size, so the other icons do not shift when
        // one entry has no bitmap.
        icon.setVisibility(bitmap != null ? View.VISIBLE : View.INVISIBLE);
    }
}
