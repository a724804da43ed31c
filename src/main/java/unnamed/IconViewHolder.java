/*
 * Holds an item view and its R.id.iv_icon image, which gets an opaque black color filter as soon
 * as the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.silky.studio.os13.lock.R;

public final class IconViewHolder extends ViewHolder {
    public final View view;
    public final ImageView icon;

    public IconViewHolder(View view) {
        super(view);
        this.view = view;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_icon);
        this.icon = imageView;
        imageView.setColorFilter(-16777216);
    }
}
