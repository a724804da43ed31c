/*
 * Single click handler for two screens. With a ChangeWallpaperActivity it picks a device image or
 * resets the wallpaper. With a WallpaperDetailActivity, the action byte selects the fixed or
 * scrollable option, closes the screen, applies the wallpaper, or starts a task on the image URL.
 * Each constructor fills exactly one of the two activity fields, and onClick branches on which one
 * is set.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.talvelor.activites.ChangeWallpaperActivity;
import com.talvelor.background.WallpaperDetailActivity;
import com.talvelor.entity.WallpaperItem;
import com.silky.studio.os13.lock.R;

import java.io.File;

public final class WallpaperClickListener implements View.OnClickListener {
    public final byte action;
    public final WallpaperDetailActivity activity;

    /**
     * Detail-screen constructor. Leaving changeActivity null sends every click to the action
     * switch.
     */
    public WallpaperClickListener(WallpaperDetailActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
        this.changeActivity = null;
    }

    /** ChangeWallpaperActivity's rows: 0 applies an image from the device, 1 resets the wallpaper. */
    public final ChangeWallpaperActivity changeActivity;

    public WallpaperClickListener(ChangeWallpaperActivity changeActivity, byte action) {
        this.action = action;
        this.activity = null;
        this.changeActivity = changeActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.changeActivity != null) {
            onChangeWallpaperClick();
            return;
        }
        switch (this.action) {
            // Fixed option: turns loadEnabled off and moves the selected background from the
            // scrollable view to the fixed view.
            case 0: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                activity.loadEnabled = false;
                activity.optionFixedView.setBackgroundResource(R.drawable.bg_wallpaper_toggle_selected);
                activity.optionScrollableView.setBackgroundResource(0);
                return;
            }
            // Scrollable option: the mirror of case 0, with loadEnabled turned on.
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
            // Apply action: does nothing until the image URL is known. A paid item without ad-free
            // opens the premium dialog, which is kept as the pending task.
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
                        // Free or unlocked wallpaper: a themed list dialog offers three targets,
                        // and the chosen index reaches the activity through the holder's target
                        // callback.
                        ClickListenerTask cb = new ClickListenerTask(activity);
                        InsetsHolder holder = new InsetsHolder((byte) 20, false);
                        holder.target = cb;
                        String[] items = {"Home Screen", "Lock Screen", "Both"};
                        DialogBuilder builder = new DialogBuilder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom), 0);
                        builder.setTitle(R.string.dialog_set_wallpaper_to);
                        ItemClickAdapter click = new ItemClickAdapter(holder, (byte) 1);
                        DialogParams params = (DialogParams) builder.params;
                        params.items = items;
                        params.itemClickListener = click;
                        builder.setNegativeButton(R.string.dialog_cancel, null);
                        AlertDialogHost dialog = builder.create();
                        // A failure to show the dialog is printed, and the dialog is still stored
                        // on the activity.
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
            // Any other action byte runs a mode-1 task on the image URL, and only once that URL is
            // set.
            default: {
                boolean changed = WallpaperDetailActivity.itemChanged;
                if (activity.imageUrl != null) {
                    new MultiModeTask(activity, (byte) 1).execute(activity.imageUrl);
                }
            }
        }
    }

    /**
     * Kind 0 picks a device image (cropped to the screen, handled in the activity's
     * onActivityResult). Kind 1 removes the custom lock wallpaper so the default shows again; it is
     * a Pro action, so without ad-free the premium dialog opens instead.
     */
    private void onChangeWallpaperClick() {
        ChangeWallpaperActivity host = this.changeActivity;
        // Any non-zero action takes the reset path.
        if (this.action == 0) {
            ImagePickerBuilder picker = new ImagePickerBuilder(host);
            picker.crop = true;
            // The picker crops, compresses, and caps output at 1080 by 1920 before returning to
            // the activity.
            picker.compress(1024);
            picker.maxWidth = 1080;
            picker.maxHeight = 1920;
            picker.start();
            return;
        }
        if (!CommonUtils.isAdRemovedOrActive(host)) {
            PremiumDialogController premium = new PremiumDialogController(host);
            premium.adUnitId = "remove_ads";
            premium.themeTitle = host.getString(R.string.remove_ads);
            premium.showDialog();
            return;
        }
        // The file is deleted from both image folders so no stored copy is left in either.
        new File(host.getDir("imageDir", 0), host.getString(R.string.backgroundImageName)).delete();
        new File(host.getDir("imageDirBlr", 0), host.getString(R.string.backgroundImageName)).delete();
        // Sets the wallpaper-updated state after both deletions.
        AppUtils.toggleWallpaperUpdated(host);
        Toast.makeText(host, "Wallpaper reset to the default", Toast.LENGTH_SHORT).show();
    }
}
