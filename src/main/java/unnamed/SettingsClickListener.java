/*
 * Handles taps on the settings screen, with the action byte selecting one of nine behaviours.
 * These are two ad-gated actions through HomeActivity, the wallpaper, permissions and help
 * screens, a premium dialog for the remove_ads item, a star rating sheet, a share chooser, and by
 * default the privacy policy page. Each behaviour works through the host SettingsFragment, using
 * either its activity field or getHostActivity(). The rating and share paths do nothing when
 * getHostActivity() returns null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvelor.activites.ChangeWallpaperActivity;
import com.talvelor.activites.HelpActivity;
import com.talvelor.activites.HomeActivity;
import com.talvelor.activites.PermissionsActivity;
import com.silky.studio.os13.lock.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final byte action;
    public final SettingsFragment host;

    public SettingsClickListener(SettingsFragment fragment, byte action) {
        this.action = action;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Actions 0 and 1 cast the host's activity to HomeActivity, so any other activity type
            // throws ClassCastException; ActionCallback kinds 12 and 13 determine what runs after
            // the ad.
            case 0:
                ((HomeActivity) this.host.activity).showAdThen(new ActionCallback(this, (byte) 12));
                break;
            case 1:
                ((HomeActivity) this.host.activity).showAdThen(new ActionCallback(this, (byte) 13));
                break;
            case 2: // changeWallpaper
                this.host.startIntent(new Intent(this.host.getHostActivity(), ChangeWallpaperActivity.class));
                break;
            case 3: // permissions
                this.host.startIntent(new Intent(this.host.activity, PermissionsActivity.class));
                break;
            case 4: // removeAds
                PremiumDialogController controller = new PremiumDialogController(this.host.getHostActivity());
                // Both dialog fields are assigned before showDialog is called.
                controller.adUnitId = "remove_ads";
                controller.themeTitle = this.host.getString(R.string.remove_ads);
                controller.showDialog();
                break;
            case 5: // rateApp
                SettingsFragment fragment = this.host;
                if (fragment.getHostActivity() != null) {
                    final BaseActivity baseActivity = fragment.getHostActivity();
                    final RatingHolder ratingHolder = new RatingHolder(baseActivity);
                    // The sheet is built only while the activity is live; a finishing or destroyed
                    // activity falls through to the outer break with nothing shown.
                    if (baseActivity != null && !baseActivity.isFinishing() && !baseActivity.isDestroyed()) {
                        View inflate = LayoutInflater.from(baseActivity).inflate(R.layout.rating_sheet, null);
                        final BottomSheetDialog permissionDialog = new BottomSheetDialog(baseActivity);
                        permissionDialog.setContentView(inflate);
                        permissionDialog.setOnCancelListener(new DismissListener(ratingHolder, (byte) 2));
                        final ImageView[] imageViewArr = new ImageView[5];
                        // Star i, from 0 to 4, gets rating i + 1, so the first star's listener
                        // receives 1 and the last receives 5; every listener also gets the sheet
                        // view and the whole star array.
                        for (int i = 0; i < 5; i++) {
                            int position = i + 1;
                            final int rating = position;
                            imageViewArr[i] = inflate.findViewById(RatingHolder.STAR_IDS[i]);
                            imageViewArr[i].setOnClickListener(new StarClickListener(ratingHolder, rating, inflate, imageViewArr));
                        }
                        inflate.findViewById(R.id.rating_button).setOnClickListener(new ActionClickListener3(ratingHolder, permissionDialog, (byte) 15));
                        // The stars are drawn from the holder's current rating before the sheet is
                        // shown.
                        ratingHolder.updateRatingViews(inflate, imageViewArr);
                        permissionDialog.setOnShowListener(new ShowListener(permissionDialog, (byte) 2));
                        permissionDialog.show();
                        break;
                    }
                }
                break;
            case 6: // shareApp
                SettingsFragment shareFragment = this.host;
                BaseActivity activity = shareFragment.getHostActivity();
                if (activity != null) {
                    try {
                        // The subject is the app's label, and the text appends a store link built
                        // from the package name; any exception while building or starting the
                        // chooser is printed and swallowed.
                        String charSequence = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
                        String str = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, charSequence);
                        intent.putExtra(Intent.EXTRA_TEXT, "Check out " + charSequence + " on Google Play: " + str);
                        activity.startActivity(Intent.createChooser(intent, "Share via"));
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            case 7: // help
                this.host.startIntent(new Intent(this.host.activity, HelpActivity.class));
                // Returning here has the same effect as break, because nothing follows the switch.
                return;
            default:
                // Any action byte above 7 or below 0 lands here and opens the privacy policy page
                // in a viewer; if starting it throws, a short toast reports that no app can open
                // the link.
                try {
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://studio.example/privacy-policy.html"));
                    this.host.startIntent(intent2);
                    break;
                } catch (Exception e2) {
                    Toast.makeText(this.host.activity, R.string.msg_no_app_found_to_open_link, Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }
}
