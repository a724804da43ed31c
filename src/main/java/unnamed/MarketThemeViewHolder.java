package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A store card (item_market_theme_grid); ThemeGridAdapter looks its views up when it makes it. */
public final class MarketThemeViewHolder extends ViewHolder {
    public ImageView thumbnailView;
    public TextView nameView;
    public TextView categoryView;
    public TextView ratingView;
    public TextView installButton;

    public MarketThemeViewHolder(View itemView) {
        super(itemView);
    }
}
