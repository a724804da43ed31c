package unnamed;

import android.view.View;

import com.talvelor.depth.DepthPreviewActivity;
import com.talvelor.utils.StoreApi;

/**
 * Taps by kind: 0 closes the depth preview and 1 applies its wallpaper; 7, 16 and 18 reload a
 * store list after a failure (fonts, ringtones, sticker packs), 19 the widget store's themes;
 * 10 is a market card's install or open button.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final byte kind;

    public ClickListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((DepthPreviewActivity) this.target).finish();
                return;
            case 1:
                ((DepthPreviewActivity) this.target).loadDepthWallpaper();
                return;
            case 7: {
                FontStoreFragment fragment = (FontStoreFragment) this.target;
                fragment.emptyView.setVisibility(View.GONE);
                fragment.loader.setVisibility(View.VISIBLE);
                StoreApi.loadFonts(fragment.requireContext(), new FontListCallback(fragment));
                return;
            }
            case 16: {
                RingtoneStoreFragment fragment = (RingtoneStoreFragment) this.target;
                fragment.emptyView.setVisibility(View.GONE);
                fragment.loader.setVisibility(View.VISIBLE);
                StoreApi.loadRingtones(fragment.requireContext(), new StoreResultCallback(fragment));
                return;
            }
            case 18: {
                StoreListFragment fragment = (StoreListFragment) this.target;
                fragment.emptyView.setVisibility(View.GONE);
                fragment.loadingBar.setVisibility(View.VISIBLE);
                StoreApi.loadStickerCategories(fragment.requireContext(), new StickerCategoryCallback(fragment));
                return;
            }
            case 19:
                ((StoreWidgetListFragment) this.target).loadThemes(true);
                return;
            default:
                ((MarketThemeAction) this.target).onClick(view);
        }
    }
}
