package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A wallpaper grid cell; ThemeGridAdapter looks its views up when it makes it. */
public final class WallpaperViewHolder extends ViewHolder {
    public ImageView wallpaperView;
    public TextView nameView;
    public ImageView premiumIndicator;
    public ProgressBar progressBar;

    public WallpaperViewHolder(View itemView) {
        super(itemView);
    }
}
