package unnamed;

import android.view.View;

import com.talvelor.entity.FontItem;

/** A tap on a font card: applies the font like its Apply button, unless it is applied or being applied. */
public final class FontClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final boolean applied;
    public final boolean applying;
    public final FontItem font;

    public FontClickListener(ItemAdapter adapter, boolean applied, boolean applying, FontItem font) {
        this.adapter = adapter;
        this.applied = applied;
        this.applying = applying;
        this.font = font;
    }

    @Override
    public final void onClick(View view) {
        if (this.applied || this.applying) {
            return;
        }
        ((FontStoreFragment) this.adapter.owner).onItemClicked(this.font);
    }
}
