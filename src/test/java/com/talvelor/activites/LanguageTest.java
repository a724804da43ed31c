/*
 * Robolectric tests of LanguageActivity and of the intro interstitial on first start. The first
 * test taps the German row, checks that only its check mark shows and that LocaleManager now holds
 * "de", then taps Continue, which stores the choice and opens Onboarding. The second test fills
 * one ad load before StartActivity runs, so the splash preloads the intro ad; Continue on the
 * language screen then shows it and records it in the "launch_ads" prefs.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.TestAdFill;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import com.talvelor.application.LauncherApp;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    // S2
    @Test
    public void choosingALanguageSetsTheAppLocaleAndContinueOpensOnboarding() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Holds when "" is in the list at most once; it also holds when "" is absent, since both
        // calls then return -1.
        assertEquals(activity.languages.indexOf(""), activity.languages.lastIndexOf(""));
        RecyclerView list = activity.findViewById(R.id.language_list);
        int de = activity.languages.indexOf("de");
        // Child index is used as the list position, so the rows up to "de" must all be laid out.
        list.getChildAt(de).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.getChildAt(de).findViewById(R.id.language_check).getVisibility());
        assertEquals(View.GONE, list.getChildAt(activity.languages.indexOf("en")).findViewById(R.id.language_check).getVisibility());
        LocaleManager locales = activity.getSystemService(LocaleManager.class);
        // The chosen row sets the app locale directly, so it shows before Continue is tapped.
        assertEquals("de", locales.getApplicationLocales().toLanguageTags());

        activity.findViewById(R.id.language_done).performClick();
        assertTrue(activity.getSharedPreferences("language", Context.MODE_PRIVATE).getBoolean("chosen", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // S1/S2: with a test's fill, the first start preloads the intro interstitial; Continue shows it
    @Test
    public void firstStartPreloadsTheIntroAdThatContinueShows() {
        // Filled before the splash starts, so its preload of the intro ad gets this ad.
        TestAdFill.fillNextLoad();
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        activity.findViewById(R.id.language_done).performClick();
        // The ad shows synchronously on the click; idling afterwards lets it close, which clears
        // the flag and finishes the screen.
        assertTrue(LauncherApp.adShowing);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LauncherApp.adShowing);
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("launch_ads", Context.MODE_PRIVATE).getBoolean("intro_ad_shown", false));
    }
}
