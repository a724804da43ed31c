/*
 * Holds the four views of one font card, so binding only sets their preview, name, default badge
 * and apply button without searching the card's view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.silky.studio.os13.lock.R;

/** A font store card (item_font_card), its views looked up once. */
public final class FontViewHolder extends ViewHolder {
    public final ImageView previewView;
    public final TextView nameView;
    public final View defaultBadge;
    public final MaterialButton applyButton;

    public FontViewHolder(View view) {
        super(view);
        this.previewView = view.findViewById(R.id.iv_font_preview);
        this.nameView = view.findViewById(R.id.tv_font_name);
        this.defaultBadge = view.findViewById(R.id.tv_font_default);
        this.applyButton = view.findViewById(R.id.btn_font_apply);
    }
}
