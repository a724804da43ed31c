/*
 * Runs the splash screen: it animates the logo and brand, records the start time and whether the
 * intro tour is pending, and leaves only after the ad step settles. tryShowOpenAd is the gate and
 * is called from onResume and onAdSettled. Once initialized, adSettled and resumed all hold and no
 * transition has begun, it either shows the held app-open ad or calls navigateNext. navigateNext
 * opens Home, Language or Onboarding and finishes the splash. Delayed steps run on adHandler and
 * are dropped in onDestroy.
 */
package com.talvelor.activites;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talvelor.application.LauncherApp;
import com.silky.studio.os13.lock.R;

import unnamed.BaseComponentActivity;
import unnamed.ActivityUtil;
import unnamed.EdgeToEdgeHelper;
import unnamed.CommonUtils;
import unnamed.SplashStep;
import unnamed.AdShowTracker;
import unnamed.BarStyle;
import unnamed.CallbackRunner;
import unnamed.AccessibilityInit;
import unnamed.AppOpenAdWrapper;

public class StartActivity extends BaseComponentActivity {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public long startTimeMillis;
    public boolean showTour;

    public final Handler adHandler = new Handler(Looper.getMainLooper());

    public boolean initialized;
    public boolean resumed;
    public boolean adSettled;
    public boolean transitioning;
    public boolean navigated;

    public AppOpenAdWrapper appOpenAd;

    /**
     * Because transitioning is set once the guards pass, the body runs at most once, so a later
     * resume or settle call cannot show a second ad or navigate twice. When the activity is not
     * resumed, the held ad is dropped, so the next onResume goes straight to navigateNext.
     */
    public final void tryShowOpenAd() {
        if (this.transitioning) {
            return;
        }
        if (!this.initialized) {
            return;
        }
        if (!this.adSettled) {
            return;
        }
        if (this.isFinishing()) {
            return;
        }
        if (this.isDestroyed()) {
            return;
        }
        if (!this.resumed) {
            this.appOpenAd = null;
            return;
        }

        this.transitioning = true;

        final View progress = this.findViewById(R.id.splash_progress);
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }

        final AppOpenAdWrapper ad = this.appOpenAd;
        if (ad != null) {
            // The ad is taken out of the field so it is shown only once. adShowing and
            // AdShowTracker tell the application's own open-ad path that an ad is already on
            // screen.
            this.appOpenAd = null;
            ad.callbacks.dismissCallback = new CallbackRunner(this, (byte) 3);
            LauncherApp.adShowing = true;
            AdShowTracker.markShowing();
            ad.show(this);
        } else {
            this.navigateNext();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, BarStyle.defaultStyle(), BarStyle.defaultStyle());
        setContentView(R.layout.activity_start);

        final ImageView logo = findViewById(R.id.imageView);
        if (logo != null) {
            logo.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoon_in));
        }
        final View brand = findViewById(R.id.splash_brand);
        if (brand != null) {
            brand.setAlpha(0f);
            brand.setScaleX(0.9f);
            brand.setScaleY(0.9f);
            brand.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(450).start();
        }

        AccessibilityInit.init(this);

        this.startTimeMillis = SystemClock.uptimeMillis();
        // Read once here. It is true until the intro preferences hold tour_done=true, and it
        // decides where navigateNext goes.
        this.showTour = !this.getSharedPreferences("intro", Context.MODE_PRIVATE).getBoolean("tour_done", false);

        this.adHandler.postDelayed(new SplashStep(this, (byte) 0), 2_000L);

        // The 2-second step is posted in both cases. When this check passes, the ad step counts as
        // settled at once, and ad setup and the 12-second step are skipped.
        if (CommonUtils.isAdRemovedOrActive(this)) {
            this.adSettled = true;
            return;
        }

        ActivityUtil.initializeWithCallback(this, new SplashStep(this, (byte) 1));
        this.adHandler.postDelayed(new SplashStep(this, (byte) 2), 12_000L);
    }

    @Override
    public final void onDestroy() {
        // A null token removes every pending callback, so neither delayed step can run against a
        // destroyed activity.
        this.adHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        this.tryShowOpenAd();
    }

    /**
     * With no tour pending, the user goes to Home. Otherwise LanguageActivity comes first until
     * the language preferences hold chosen=true, and Onboarding after that. finish takes the
     * splash off the back stack.
     */
    public final void navigateNext() {
        if (this.isDestroyed()) {
            return;
        }

        Class<?> target;
        if (!this.showTour) {
            target = HomeActivity.class;
        } else if (!this.getSharedPreferences("language", Context.MODE_PRIVATE).getBoolean("chosen", false)) {
            target = LanguageActivity.class;
        } else {
            target = OnboardingActivity.class;
        }
        this.startActivity(new Intent(this, target));
        this.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
        this.finish();
    }

    /**
     * Only the first call sets adSettled and retries the gate; later calls from competing steps
     * return at once.
     */
    public final void onAdSettled() {
        if (this.adSettled) {
            return;
        }
        Log.d("Splash", "ad settled: appOpen=" + (appOpenAd != null));
        this.adSettled = true;
        this.tryShowOpenAd();
    }
}
