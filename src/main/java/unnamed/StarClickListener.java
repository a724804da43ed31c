package unnamed;

import android.view.View;
import android.widget.ImageView;

/** A star on the rating sheet: it becomes the chosen rating and the stars are repainted. */
public final class StarClickListener implements View.OnClickListener {
    public final RatingHolder holder;
    public final int rating;
    public final View sheet;
    public final ImageView[] stars;

    public StarClickListener(RatingHolder holder, int rating, View sheet, ImageView[] stars) {
        this.holder = holder;
        this.rating = rating;
        this.sheet = sheet;
        this.stars = stars;
    }

    @Override
    public final void onClick(View view) {
        this.holder.value = this.rating;
        this.holder.updateRatingViews(this.sheet, this.stars);
    }
}
