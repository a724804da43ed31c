package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

/**
 * A widget row of the widget store's theme list (item_widget_theme_row). loadToken marks the
 * preview load the row waits for; boundWidgetId the widget it shows.
 */
public final class WidgetRowHolder extends ViewHolder {
    public final ImageView previewImage;
    public final TextView nameText;
    public final TextView detailText;
    public final View addButton;
    public final View progress;
    public Object loadToken;
    public String boundWidgetId;

    public WidgetRowHolder(View view) {
        super(view);
        this.previewImage = view.findViewById(R.id.iv_widget_preview);
        this.nameText = view.findViewById(R.id.tv_widget_name);
        this.detailText = view.findViewById(R.id.tv_widget_detail);
        this.addButton = view.findViewById(R.id.btn_widget_add);
        this.progress = view.findViewById(R.id.pb_widget);
    }
}
