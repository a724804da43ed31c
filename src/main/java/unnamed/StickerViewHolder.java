/*
 * Looks up the sticker image, badge image and progress bar once in an item view when the holder is
 * created, and keeps them as final fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.silky.studio.os13.lock.R;

public final class StickerViewHolder extends ViewHolder {
    public final ImageView stickerImage;
    public final ProgressBar progressBar;
    public final ImageView badgeImage;

    public StickerViewHolder(View view) {
        super(view);
        // A missing id leaves the field null, since findViewById returns null when no view
        // matches.
        stickerImage = (ImageView) view.findViewById(R.id.iv_sticker);
        badgeImage = (ImageView) view.findViewById(R.id.iv_sticker_badge);
        progressBar = (ProgressBar) view.findViewById(R.id.pb_sticker);
    }
}
