/*
 * Robolectric test of the splash chain: StartActivity opens Language, then Onboarding once a
 * language is chosen, then Home once the tour is done.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.talvelor.TestSupport;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** S1: the splash's ad step ends in no fill and the chain moves on by the stored progress. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Builds a new StartActivity on each call, so every call reads the prefs as they stand; a
     * class name that does not load fails the test.
     */
    private static Class<?> splashTarget() {
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // S1
    @Test
    public void splashGoesToLanguageThenOnboardingThenHome() {
        Context app = TestSupport.app();
        assertEquals(LanguageActivity.class, splashTarget());
        // Each stored flag moves the splash one step further along the chain.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("chosen", true).commit();
        assertEquals(OnboardingActivity.class, splashTarget());
        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", true).commit();
        assertEquals(HomeActivity.class, splashTarget());
    }
}
