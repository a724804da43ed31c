/*
 * Shows a modal sheet, built entirely in code, that offers to unlock a locked feature with
 * rewarded ads. onCreate closes at once unless the "feature" extra names a feature that
 * ComposeColorConverter reports as locked. It then picks colours by night mode, builds the sheet,
 * starts an ad load, and schedules a runnable 12 seconds later. refreshLabels redraws both ad
 * buttons from ad readiness, adFailed and a stored "watched_all" count. tryUnlock either restarts
 * loading or takes the loaded ad and shows it, with callbacks that share a granted flag. All
 * handler callbacks are dropped in onDestroy.
 */
package com.talvelor.activites;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.silky.studio.os13.lock.R;

import unnamed.AdDisplayState;
import unnamed.AdRewardManager;
import unnamed.BaseActivity;
import unnamed.ComposeColorConverter;
import unnamed.FeatureUnlockClickListener;
import unnamed.FeatureUnlockRunnable;
import unnamed.LoadedRewardAd;
import unnamed.ResponseErrorListener;
import unnamed.SettingsButton;
import unnamed.SettingsStringEditor;

public class FeatureUnlockActivity extends BaseActivity {
    public static final int DEFAULT_MODE;

    /**
     * Read from the "feature" extra. It decides whether the screen stays open and which display
     * name the title uses.
     */
    public String featureName;
    /**
     * Both buttons are null until onCreate builds them, and refreshLabels checks for that. Their
     * text is set only by refreshLabels.
     */
    public TextView watchOneButton;
    public TextView watchAllButton;
    /**
     * Set when tryUnlock commits to showing an ad. While it is true, further taps return at once.
     */
    public boolean unlockInProgress;
    /**
     * When no ad is ready, this picks the "no ad" label over "loading". tryUnlock clears it before
     * a fresh load.
     */
    public boolean adFailed;
    /**
     * Bound to the main looper so delayed runnables run on the UI thread. onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        featureName = getIntent().getStringExtra("feature");
        // The early return stops the UI from being built for a missing or already unlocked
        // feature.
        if (featureName == null || !ComposeColorConverter.isFeatureLocked(this, featureName)) {
            finish();
            return;
        }

        boolean dark = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        // Opaque ARGB colours for the card, main text and secondary text, each picked by night
        // mode. The accent colour is the same in both modes.
        int card = dark ? 0xFF2C2C2E : 0xFFFFFFFF;
        int text = dark ? 0xFFF2F2F7 : 0xFF1C1C1E;
        int soft = dark ? 0xFFAEAEB2 : 0xFF636366;
        int accent = 0xFF635BFF;

        FrameLayout page = new FrameLayout(this);
        page.setBackgroundColor(0x99000000);
        // The partly transparent backdrop has its own listener. The sheet is marked clickable so
        // taps on it are consumed and never reach this backdrop listener.
        page.setOnClickListener(new FeatureUnlockClickListener(this, (byte) 0));

        LinearLayout sheet = new LinearLayout(this);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
        sheet.setPadding(dp(24), dp(24), dp(24), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(card);
        bg.setCornerRadius(dp(28));
        sheet.setBackground(bg);
        sheet.setClickable(true);
        FrameLayout.LayoutParams sheetLp =
                new FrameLayout.LayoutParams(dp(320), ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.Gravity.CENTER);
        page.addView(sheet, sheetLp);

        ImageView icon = new ImageView(this);
        icon.setImageResource(R.drawable.ic_feature_lock);
        icon.setImageTintList(ColorStateList.valueOf(accent));
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(0x22635BFF);
        icon.setBackground(badge);
        icon.setPadding(dp(14), dp(14), dp(14), dp(14));
        sheet.addView(icon, new LinearLayout.LayoutParams(dp(56), dp(56)));

        // Every switch branch overwrites this value. An unknown key gets the generic "this
        // feature" string, not its raw name.
        String niceName = featureName;
        switch (featureName) {
            case "widgets":
                niceName = getString(R.string.fl_lock_widgets);
                break;
            case "weather":
                niceName = getString(R.string.fl_weather);
                break;
            case "depth":
                niceName = getString(R.string.fl_depth);
                break;
            case "auto_wallpaper":
                niceName = getString(R.string.fl_auto_wallpaper);
                break;
            case "now_bar":
                niceName = getString(R.string.fl_now_bar);
                break;
            default:
                niceName = getString(R.string.fl_this_feature);
                break;
        }

        TextView title = createTextView(getString(R.string.fl_title, niceName), 20, text, true);
        title.setPadding(0, dp(14), 0, dp(6));
        sheet.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView message = createTextView(getString(R.string.fl_message, getString(R.string.fl_2_days)), 14, soft, false);
        message.setPadding(0, 0, 0, dp(18));
        sheet.addView(message, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Buttons start with empty text. refreshLabels at the end of onCreate fills it in.
        watchOneButton = createButton(0xFF635BFF, 0xFFFFFFFF);
        watchOneButton.setOnClickListener(new FeatureUnlockClickListener(this, (byte) 1));
        LinearLayout.LayoutParams lpOne = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpOne.topMargin = dp(8);
        sheet.addView(watchOneButton, lpOne);

        watchAllButton = createButton(dark ? 0xFF3A3A3C : 0xFFF2F2F7, text);
        watchAllButton.setOnClickListener(new FeatureUnlockClickListener(this, (byte) 2));
        LinearLayout.LayoutParams lpAll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpAll.topMargin = dp(8);
        sheet.addView(watchAllButton, lpAll);

        TextView pro = createTextView(getString(R.string.fl_go_pro), 15, 0xFF635BFF, true);
        pro.setPadding(dp(8), dp(14), dp(8), dp(6));
        pro.setOnClickListener(new FeatureUnlockClickListener(this, (byte) 3));
        sheet.addView(pro, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView dismiss = createTextView(getString(R.string.fl_not_now), 14, soft, false);
        dismiss.setPadding(dp(8), dp(8), dp(8), dp(4));
        dismiss.setOnClickListener(new FeatureUnlockClickListener(this, (byte) 4));
        sheet.addView(dismiss, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(page);
        // The load callback and the 12 second delayed runnable use different selector bytes.
        // refreshLabels runs at once so the buttons show a state right away.
        AdRewardManager.load(this, new FeatureUnlockRunnable(this, (byte) 0));
        handler.postDelayed(new FeatureUnlockRunnable(this, (byte) 1), 12000L);
        refreshLabels();
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending runnable, so no delayed callback touches a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final TextView createTextView(String text, float sp, int color, boolean bold) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(android.view.Gravity.CENTER);
        if (bold) {
            view.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    public final TextView createButton(int fill, int textColor) {
        TextView button = createTextView("", 15, textColor, true);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dp(24));
        button.setBackground(drawable);
        button.setMinHeight(dp(48));
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        return button;
    }

    /**
     * Converts dp to whole pixels using display density. For example, at density 2.0, dp(24) gives
     * 48.
     */
    public final int dp(float value) {
        return Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public final void refreshLabels() {
        // Skips work while finishing or before the buttons exist, for example if a callback fires
        // after an early finish.
        if (isFinishing() || watchOneButton == null) {
            return;
        }
        boolean ready = AdRewardManager.isAdReady();
        // A ready ad gives the "watch one" text. Otherwise adFailed chooses between the "no ad"
        // and "loading" labels. Both buttons fade to 0.6 alpha when no ad is ready.
        String adLabel = ready
                ? getString(R.string.fl_watch_one, getString(R.string.fl_2_days))
                : getString(adFailed ? R.string.fl_no_ad : R.string.fl_loading);
        watchOneButton.setText(adLabel);
        watchOneButton.setAlpha(ready ? 1.0f : 0.6f);

        if (watchAllButton != null) {
            // The count is read from the "feature_lock" preferences. With 1 stored, the text is
            // fl_watch_all_more(1, 2). With 0, it is the plain "watch all" text. With no ad ready,
            // it copies the first button's label.
            int watched = getApplicationContext().getSharedPreferences("feature_lock", Context.MODE_PRIVATE).getInt("watched_all", 0);
            watchAllButton.setText(ready ? (watched > 0
                    ? getString(R.string.fl_watch_all_more, watched, 2)
                    : getString(R.string.fl_watch_all, 2, getString(R.string.fl_2_days)))
                    : adLabel);
            watchAllButton.setAlpha(ready ? 1.0f : 0.6f);
        }
    }

    public final void tryUnlock(boolean watchAll) {
        if (unlockInProgress) {
            return;
        }
        if (!AdRewardManager.isAdReady()) {
            // Not ready yet: start loading and refresh the labels.
            adFailed = false;
            AdRewardManager.load(this, new FeatureUnlockRunnable(this, (byte) 0));
            // Clearing every callback also drops the 12 second runnable scheduled in onCreate.
            // Only this new one is then pending.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new FeatureUnlockRunnable(this, (byte) 2), 12000L);
            refreshLabels();
            return;
        }
        // Set before any show attempt so a second tap cannot start another unlock.
        unlockInProgress = true;
        // Carries watchAll so the outcome handler knows which button started the unlock.
        ResponseErrorListener grant =
                new ResponseErrorListener((byte) 0, this, watchAll);
        LoadedRewardAd ad = AdRewardManager.loadedAd;
        if (ad == null) {
            // No loaded ad: start a new load and report failure.
            AdRewardManager.load(this, null);
            grant.onResult(false);
            return;
        }
        // The static field is cleared before showing, so a later tryUnlock cannot take the same ad
        // object from it.
        AdRewardManager.loadedAd = null;
        // Flag shared by the reward callbacks.
        final boolean[] granted = {false};
        SettingsButton inner = new SettingsButton(this, grant, granted, (byte) 1);
        // Installs this activity's callback on the ad before show, so it is in place for the whole
        // display.
        ad.callbacks.listener = inner;
        AdDisplayState.onAdShowing();
        ad.show(this, new SettingsStringEditor(granted, (byte) 26));
    }
}
