/*
 * Feeds a list view the caller's notification list, one row per entry. getCount, getItem and
 * getItemId read the list by position, and getView fills one row from the entry at that position.
 * The adapter holds the list it was given and reads it on every call.
 */
package com.talvelor.adaptar;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;
import com.talvelor.entity.Notification;

import java.util.List;

/** The legacy lock screen's notification list: icon, title, text and the time since it was posted. */
public class CustomNotificationAdapter extends BaseAdapter {
    public final Context context;
    public final List<Notification> notifications;

    public CustomNotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        return this.notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return this.notifications.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names the same notification only while the list
        // order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is refilled in place. Inflating with the parent and false gives the row
        // the parent's layout params without attaching it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(this.context).inflate(R.layout.notification_list_items, parent, false);
        Notification notification = this.notifications.get(position);
        ImageView icon = view.findViewById(R.id.iv_icon);
        // A notification without a bitmap clears the image, so a recycled row does not keep the
        // previous entry's icon.
        if (icon != null && notification.icon != null) {
            icon.setImageBitmap(notification.icon);
        } else if (icon != null) {
            icon.setImageDrawable(null);
        }
        TextView title = view.findViewById(R.id.tv_app_title);
        // Each view is checked for null, so a row layout lacking any of these views still fills
        // the rest.
        if (title != null) {
            title.setText(notification.tv_title);
        }
        TextView text = view.findViewById(R.id.tv_text);
        if (text != null) {
            text.setText(notification.tv_text);
        }
        TextView time = view.findViewById(R.id.tv_time);
        if (time != null) {
            // The time is shown relative to now at minute resolution; for example, a post 180000
            // ms old reads as three minutes ago.
            time.setText(DateUtils.getRelativeTimeSpanString(notification.postTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS));
        }
        return view;
    }
}
