/*
 * Builds the Now Bar's media card in its constructor: a rounded background that clips its content,
 * a full-size wave view behind, and a horizontal row with the artwork, a marquee title and an
 * action row left empty here. Sizes come from the owner's dpToPx and the title from the owner's
 * createTextView, so the card follows the owner's density and text style.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvelor.views.NowBarView;

/**
 * The media card of the Now Bar: artwork, scrolling title and action buttons over animated
 * waves. NowBarView.setMedia fills it.
 */
public final class NotificationCardView extends FrameLayout {
    public final NowBarView owner;
    public final GradientDrawable background = new GradientDrawable();
    public final WaveView wave;
    public final ImageView artwork;
    public final TextView title;
    public final LinearLayout actionRow;
    /** The bitmap last put on the artwork, to skip identical updates. */
    public Bitmap shownArt;

    public NotificationCardView(NowBarView owner, Context context) {
        super(context);
        this.owner = owner;
        this.background.setCornerRadius(owner.dpToPx(26f));
        setBackground(this.background);
        // Clipping to the outline makes the background's 26 dp rounded corners also cut the wave
        // and artwork drawn inside the card.
        setClipToOutline(true);
        this.wave = new WaveView(owner, context);
        // Added before the row, so it is drawn beneath it; -1 is MATCH_PARENT for both sides.
        addView(this.wave, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(owner.dpToPx(8f), 0, owner.dpToPx(8f), 0);
        addView(row, new FrameLayout.LayoutParams(-1, -1));
        this.artwork = new ImageView(context);
        this.artwork.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.artwork.setClipToOutline(true);
        row.addView(this.artwork, new LinearLayout.LayoutParams(owner.dpToPx(44f), owner.dpToPx(44f)));
        this.title = owner.createTextView(15f);
        this.title.setSingleLine(true);
        this.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee scroll without end once it runs.
        this.title.setMarqueeRepeatLimit(-1);
        // Width 0 with weight 1 gives the title all the width left after the artwork and the
        // action row; -2 is WRAP_CONTENT height.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2, 1f);
        titleParams.setMarginStart(owner.dpToPx(10f));
        row.addView(this.title, titleParams);
        this.actionRow = new LinearLayout(context);
        this.actionRow.setGravity(Gravity.CENTER_VERTICAL);
        // -2 wide and -1 tall: the action row takes only the width its buttons need and the row's
        // full height.
        row.addView(this.actionRow, new LinearLayout.LayoutParams(-2, -1));
    }
}
