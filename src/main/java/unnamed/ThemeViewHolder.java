/*
 * Caches the four views of a theme list item (preview, lock icon, name text and count text), found
 * by id once per holder so binding does not look them up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvelor.widgets.ThemePreviewView;
import com.silky.studio.os13.lock.R;

public final class ThemeViewHolder extends ViewHolder {
    public final ThemePreviewView themePreview;
    public final ImageView lockIcon;
    public final TextView nameText;
    public final TextView countText;

    public ThemeViewHolder(View view) {
        super(view);
        themePreview = view.findViewById(R.id.v_theme_preview);
        lockIcon = view.findViewById(R.id.iv_theme_lock);
        nameText = view.findViewById(R.id.tv_theme_name);
        countText = view.findViewById(R.id.tv_theme_count);
    }
}
