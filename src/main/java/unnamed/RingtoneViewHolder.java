/*
 * View holder for one ringtone row that resolves each child view once at construction, so binding
 * never searches the tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.silky.studio.os13.lock.R;

/** A ringtone store row (item_ringtone_row), its views looked up once. */
public final class RingtoneViewHolder extends ViewHolder {
    public final View previewButton;
    public final ShapeableImageView thumbnailView;
    public final ImageView playIcon;
    /**
     * A plain View, so whatever progress widget the layout uses fits here.
     */
    public final View progressView;
    public final TextView titleView;
    public final TextView detailsView;
    public final View selectButton;

    /**
     * Any field stays null when the inflated row lacks that id, since findViewById returns null
     * for a missing view.
     */
    public RingtoneViewHolder(View view) {
        super(view);
        this.previewButton = view.findViewById(R.id.fl_ringtone_preview);
        this.thumbnailView = view.findViewById(R.id.iv_ringtone_thumb);
        this.playIcon = view.findViewById(R.id.iv_ringtone_play);
        this.progressView = view.findViewById(R.id.pb_ringtone);
        this.titleView = view.findViewById(R.id.tv_ringtone_title);
        this.detailsView = view.findViewById(R.id.tv_ringtone_details);
        this.selectButton = view.findViewById(R.id.btn_ringtone_select);
    }
}
