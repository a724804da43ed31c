/*
 * Robolectric tests of the feature lock: features are open during the trial, locked once it ends,
 * opened by rewarded ads on FeatureUnlockActivity, and open whenever the "ads" prefs mark the app
 * ad-free. setUp clears the static ad and lock state, endTrial backdates the first-seen time, and
 * unlockScreen opens the unlock screen for one feature. A test calls TestAdFill.fillNextLoad()
 * before each click that should get an ad, then idles the main looper so the posted ad and reward
 * work runs before the asserts.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.google.android.gms.ads.TestAdFill;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdRewardManager;
import unnamed.ComposeColorConverter;

@RunWith(RobolectricTestRunner.class)
public class FeatureLockTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Static fields can keep values from an earlier test, so each test starts with no loaded
        // ad, no load in flight, tEnd at zero and no prompt shown.
        AdRewardManager.loadedAd = null;
        AdRewardManager.isLoading = false;
        ComposeColorConverter.tEnd = 0L;
        ComposeColorConverter.promptShown = false;
    }

    /** Ends the 3-day trial: first seen four days ago. */
    static void endTrial(Context app) {
        // 4 × 24 × 3600 × 1000 = 345,600,000 ms, which puts first_seen one day past a three-day
        // trial; commit() writes synchronously, so the next isFeatureLocked call reads the new
        // time.
        app.getSharedPreferences("feature_lock", Context.MODE_PRIVATE).edit()
                .putLong("first_seen", System.currentTimeMillis() - 4L * 24 * 3600 * 1000).commit();
        // tEnd is zeroed together with the new first_seen, as in setUp, so its static value does
        // not carry over.
        ComposeColorConverter.tEnd = 0L;
    }

    private FeatureUnlockActivity unlockScreen(String feature) {
        Intent intent = new Intent(app, FeatureUnlockActivity.class).putExtra("feature", feature);
        // setup() takes the activity through create, start and resume; idling afterwards runs
        // whatever those steps posted.
        FeatureUnlockActivity activity = Robolectric.buildActivity(FeatureUnlockActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // S6: open in the trial, locked after it (no fill: watching does nothing), open when ad-free
    @Test
    public void featuresLockAfterTheTrialUnlessAdFree() {
        // Fresh prefs have no first_seen yet, so the feature is still inside the trial.
        assertFalse(ComposeColorConverter.isFeatureLocked(app, "widgets"));
        endTrial(app);
        assertTrue(ComposeColorConverter.isFeatureLocked(app, "widgets"));
        FeatureUnlockActivity screen = unlockScreen("widgets");
        screen.watchOneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The screen stays open because no reward arrived.
        assertFalse(screen.isFinishing());
        assertTrue(ComposeColorConverter.isFeatureLocked(app, "widgets"));

        app.getSharedPreferences("ads", Context.MODE_PRIVATE).edit().putBoolean("isAdRemoved", true).commit();
        assertFalse(ComposeColorConverter.isFeatureLocked(app, "widgets"));
        // With nothing locked, the unlock screen finishes as soon as it is set up.
        assertTrue(unlockScreen("widgets").isFinishing());
    }

    // S6
    @Test
    public void oneRewardedAdUnlocksOneFeatureTwoUnlockAll() {
        endTrial(app);
        TestAdFill.fillNextLoad();
        FeatureUnlockActivity screen = unlockScreen("depth");
        screen.watchOneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertFalse(ComposeColorConverter.isFeatureLocked(app, "depth"));
        assertTrue(ComposeColorConverter.isFeatureLocked(app, "weather"));

        FeatureUnlockActivity all = unlockScreen("weather");
        // taps load an ad (filled by this test) or show the loaded one; the second reward unlocks all
        for (int tap = 0; tap < 4 && !all.isFinishing(); tap++) {
            TestAdFill.fillNextLoad();
            all.watchAllButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(all.isFinishing());
        for (String feature : new String[] {"widgets", "weather", "auto_wallpaper", "now_bar"}) {
            assertFalse(feature, ComposeColorConverter.isFeatureLocked(app, feature));
        }
    }

    // S6: Home prompts for a locked feature once the trial is over
    @Test
    public void homePromptsForALockedFeature() {
        endTrial(app);
        HomeTest.startHome(null);
        // Two seconds of looper time lets Home's delayed prompt run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeatureUnlockActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("now_bar", prompt.getStringExtra("feature"));
    }
}
