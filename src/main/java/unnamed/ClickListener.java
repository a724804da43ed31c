package unnamed;

import android.os.Build;
import android.view.View;

import com.talvelor.activites.NotificationPermissionActivity;
import com.talvelor.depth.DepthPreviewActivity;
import com.talvelor.utils.StoreApi;

/**
 * Taps by kind: 0 closes the screen (the depth preview; the notification-permission screen goes
 * home) and 1 is its main action (apply the depth wallpaper; ask for the notification permission,
 * or go home when it is already granted); 7, 16 and 18 reload a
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
                if (this.target instanceof NotificationPermissionActivity) {
                    ((NotificationPermissionActivity) this.target).leaveToHome();
                    return;
                }
                ((DepthPreviewActivity) this.target).finish();
                return;
            case 1:
                if (this.target instanceof NotificationPermissionActivity) {
                    NotificationPermissionActivity activity = (NotificationPermissionActivity) this.target;
                    if (Build.VERSION.SDK_INT < 33 || ReceiverRegistrar.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                        activity.leaveToHome();
                    } else {
                        PermissionUtil.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 17);
                    }
                    return;
                }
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
