/*
 * Drives a home screen with an on/off toggle for gesture control, a preview of the applied theme's
 * image and summary lines for that state and for battery-optimization exemption. Gesture control
 * counts as on only when the CONTROL_GESTURE preference, the lockscreen setting and the
 * accessibility service are all on. onResume brings these back in line after the user returns,
 * possibly from enabling accessibility. It then re-syncs the toggle, reloads the preview when the
 * theme image changes, refreshes the summaries and may show a one-time coach mark.
 * setToggleChecked and ignoreToggleChange let code move the toggle without it being handled as a
 * user action.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.talvelor.entity.ThemeData;
import com.talvelor.views.CoachMarkView;
import com.silky.studio.os13.lock.R;

public class HomeFragment extends BaseFragment {
    public ImageView previewImage;
    public String previewUrl;
    public ToggleButton enableToggle;
    /** Set while the toggle is changed from code. */
    public boolean ignoreToggleChange;
    /** When set, gestures are switched on once the accessibility service is enabled. */
    public boolean pendingEnable;
    public CoachMarkView coachMark;
    public Context context;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The view is inflated without attaching it to the container; the fragment framework adds
        // it.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        context = view.getContext();
        previewImage = view.findViewById(R.id.home_preview);
        // Clip the preview to its outline.
        previewImage.setClipToOutline(true);
        view.findViewById(R.id.home_preview_frame).setOnClickListener(new HomeClickListener(this, (byte) 0));

        enableToggle = view.findViewById(R.id.home_enable_toggle);
        // The initial state is set before the change listener is attached, so this first sync
        // never reaches it.
        setToggleChecked(isGestureEnabled());
        enableToggle.setOnCheckedChangeListener(new CheckedChangeSwitch(this, (byte) 1));

        view.findViewById(R.id.home_preview_row).setOnClickListener(new HomeClickListener(this, (byte) 1));
        view.findViewById(R.id.home_background_row).setOnClickListener(new HomeClickListener(this, (byte) 2));

        refreshSummaries();
    }

    @Override
    public final void onResume() {
        called = true;
        // Without a view there is nothing to update, so none of the preference syncing below runs
        // either.
        if (rootView == null) return;

        // Finish a pending enable once the accessibility service is on.
        if (pendingEnable && AppUtils.isAccessibilityServiceEnabled(context)) {
            // The flag is cleared first so the deferred enable happens only once, on the first
            // resume after accessibility turns on.
            pendingEnable = false;
            AppUtils.setGestureControl(context, true);
            LockSettings.setLockscreenEnabled(context, true);
            refreshSummaries();
        }

        // If accessibility is on but neither preference was ever written,
        // switch both on.
        if (AppUtils.isAccessibilityServiceEnabled(context)) {
            SharedPreferences sharedPreferences = PrefsProvider.getPrefs(context);
            // Both are switched on only when neither key has ever been stored; a stored false for
            // either one is left alone.
            if (!sharedPreferences.contains("Lockscreen") && !sharedPreferences.contains("CONTROL_GESTURE")) {
                LockSettings.setLockscreenEnabled(context, true);
                AppUtils.setGestureControl(context, true);
            }
        }

        AccessibilityInit.sync(context);
        // The toggle is re-synced after the preference changes above, so it reflects the final
        // combined state.
        setToggleChecked(isGestureEnabled());
        String imagePath = null;
        try {
            String applied = PrefsProvider.getPrefs(context).getString("applied_theme_json", null);
            // A missing or empty JSON string gives no theme; a parse failure is caught below,
            // leaving imagePath null and the preview unchanged.
            ThemeData appliedTheme = (applied == null || applied.isEmpty()) ? null : (ThemeData) new JsonCodec((byte) 3).fromJson(ThemeData.class, applied);
            if (appliedTheme != null) {
                // The icon is preferred; the full image is used only when the icon is null or
                // empty.
                imagePath = (appliedTheme.getIcon() == null || appliedTheme.getIcon().isEmpty()) ? appliedTheme.getImage() : appliedTheme.getIcon();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The image is reloaded only when the path differs from the last one loaded, so a plain
        // resume does not start a new Glide request.
        if (imagePath != null && !imagePath.equals(previewUrl)) {
            previewUrl = imagePath;
            com.bumptech.glide.a.b(getHostContext()).get(this).load(imagePath).into(previewImage);
        }
        refreshSummaries();

        if (!isGestureEnabled() && getHostActivity() != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("home", 0);
            if (!sharedPreferences.getBoolean("coach_switch_shown", false)) {
                // The shown flag is written before the coach mark is posted, so it appears at most
                // once, even if the post never runs.
                sharedPreferences.edit().putBoolean("coach_switch_shown", true).apply();
                View enableCard = rootView.findViewById(R.id.home_enable_card);
                // Posting to the card defers the task until the view has been laid out.
                enableCard.post(new TaskRunner(this, enableCard, (byte) 18));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        if (coachMark != null) {
            // Dismissing here keeps the coach mark from outliving the view it is attached to.
            coachMark.dismiss();
        }
        coachMark = null;
        called = true;
    }

    public final boolean isGestureEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("CONTROL_GESTURE", false)
                && LockSettings.isLockscreenEnabled(context) && AppUtils.isAccessibilityServiceEnabled(context);
    }

    /** Sets the toggle while ignoreToggleChange is raised. */
    public final void setToggleChecked(boolean checked) {
        // Returns early when nothing would change, so the flag is raised only around a real
        // setChecked call and is lowered as soon as that call returns.
        if (enableToggle.isChecked() == checked) return;
        ignoreToggleChange = true;
        enableToggle.setChecked(checked);
        ignoreToggleChange = false;
    }

    /** Handles a request to turn the gesture control on. */
    public final void onToggleRequested() {
        if (!AppUtils.isAccessibilityServiceEnabled(context)) {
            // Without accessibility this calls setChecked directly rather than setToggleChecked,
            // so the change listener sees it as an ordinary change; nothing is enabled here.
            if (enableToggle != null) enableToggle.setChecked(true);
            return;
        }

        // Accessibility is on: enable the gesture control right away.
        if (!isGestureEnabled()) {
            setToggleChecked(true);
            AppUtils.setGestureControl(context, true);
            LockSettings.setLockscreenEnabled(context, true);
            refreshSummaries();
        }
        // Reached only when accessibility is on, whether or not gestures were already enabled.
        AccessibilityInit.start(context);
    }

    public final void refreshSummaries() {
        if (rootView == null) return;
        ((TextView) rootView.findViewById(R.id.home_enable_summary)).setText(isGestureEnabled() ? R.string.home_enable_on : R.string.home_enable_off);

        // Stays true if the battery optimization state cannot be read.
        boolean bg = true;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager == null || !powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                bg = false;
            }
        } catch (Exception e) {}
        TextView bgSummary = rootView.findViewById(R.id.home_background_summary);
        bgSummary.setText(bg ? R.string.home_background_on : R.string.home_background_off);
        // The colour follows the same bg result as the text, with the accent colour used for the
        // off state.
        bgSummary.setTextColor(context.getColor(bg ? R.color.home_body : R.color.rating_accent));
    }

}
