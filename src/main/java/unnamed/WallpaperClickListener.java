package unnamed;

import android.view.View;

import com.talvelor.background.WallpaperDetailActivity;
import com.talvelor.entity.WallpaperItem;
import com.silky.studio.os13.lock.R;

public final class WallpaperClickListener implements View.OnClickListener {
    public final byte action;
    public final WallpaperDetailActivity activity;

    public WallpaperClickListener(WallpaperDetailActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                activity.loadEnabled = false;
                activity.optionFixedView.setBackgroundResource(R.drawable.bg_wallpaper_toggle_selected);
                activity.optionScrollableView.setBackgroundResource(0);
                return;
            }
            case 1: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                activity.loadEnabled = true;
                activity.optionScrollableView.setBackgroundResource(R.drawable.bg_wallpaper_toggle_selected);
                activity.optionFixedView.setBackgroundResource(0);
                return;
            }
            case 2: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                activity.finish();
                return;
            }
            case 3: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                if (activity.imageUrl != null) {
                    WallpaperItem item = activity.wallpaperItem;
                    if (item != null && item.isPaid && !CommonUtils.isAdRemovedOrActive(activity)) {
                        PremiumDialogController premium = new PremiumDialogController(activity);
                        activity.pendingTask = premium;
                        premium.adUnitId = activity.wallpaperItem.id;
                        premium.themeTitle = activity.wallpaperItem.title;
                        premium.showDialog();
                    } else {
                        ClickListenerTask cb = new ClickListenerTask(activity);
                        InsetsHolder holder = new InsetsHolder((byte) 20, false);
                        holder.target = cb;
                        String[] items = {"Home Screen", "Lock Screen", "Both"};
                        DialogBuilder builder = new DialogBuilder(new ThemedContext(activity, R.style.AlertDialogCustom), 0);
                        builder.setTitle(R.string.dialog_set_wallpaper_to);
                        ItemClickAdapter click = new ItemClickAdapter(holder, (byte) 1);
                        DialogParams params = (DialogParams) builder.params;
                        params.items = items;
                        params.itemClickListener = click;
                        builder.setNegativeButton(R.string.dialog_cancel, null);
                        AlertDialogHost dialog = builder.create();
                        try {
                            dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        activity.dialog = dialog;
                    }
                }
                return;
            }
            default: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                if (activity.imageUrl != null) {
                    new MultiModeTask(activity, (byte) 1).execute(activity.imageUrl);
                }
            }
        }
    }
}
