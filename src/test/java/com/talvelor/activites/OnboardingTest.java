/*
 * Robolectric tests of OnboardingActivity against the local store server, started in setUp and
 * stopped in tearDown. The tour test waits for the theme loader to finish, checks that each intro
 * page got preview steps, plays page 1's animation on the looper clock, taps a permission row and
 * then steps through every page with Next until the tour is marked done and Home opens. The replay
 * test opens the tour with the replay extra and checks that Skip only finishes it.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import com.talvelor.views.PhonePreviewView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // startStore also sets the base URL property, so the theme loader talks to this server.
        server = TestSupport.startStore();
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(server);
    }

    // S3
    @Test
    public void tourShowsLiveThemePreviewsAndFinishOpensHome() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // The loader runs on its own threads; waitFor idles the main looper between checks for up
        // to ten seconds.
        assertTrue(TestSupport.waitFor(() -> !activity.themeLoader.loading, 10000));
        // Pages are counted from 1 up to introPages.size() inclusive, and every one of them needs
        // at least one preview step.
        for (int page = 1; page <= activity.introPages.size(); page++) {
            assertFalse(((PhonePreviewView) activity.previewViews.get(page)).steps.isEmpty());
        }
        // The current page's steps: the target highlighted and the finger's tap played; no stale caption
        PhonePreviewView preview = (PhonePreviewView) activity.previewViews.get(1);
        activity.pager.setCurrentItem(1);
        // At most 40 × 100 ms = 4 seconds of looper time for the tap ripple to finish.
        for (int i = 0; i < 40 && preview.rippleProgress < 1f; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(preview.rippleProgress == 1f && preview.dimAlpha == 1f && !preview.cutoutRect.isEmpty());
        assertFalse(((View) activity.loadingViews.get(1)).findViewById(com.silky.studio.os13.lock.R.id.intro_caption).isShown());
        ((android.view.View) activity.permissionRows.get(1)).findViewById(com.silky.studio.os13.lock.R.id.intro_perm_allow).performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // introPages.size() + 1 clicks: one more than the page count, so the last click finishes
        // the tour.
        for (int i = 0; i <= activity.introPages.size(); i++) {
            activity.nextButton.performClick();
        }
        assertTrue(activity.getSharedPreferences("intro", Context.MODE_PRIVATE).getBoolean("tour_done", false));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    // S3: a replay (from settings) only finishes
    @Test
    public void replaySkipFinishesWithoutOpeningHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnboardingActivity.class).putExtra("replay", true);
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class, intent).setup().get();
        activity.pager.setCurrentItem(1);
        activity.skipButton.performClick();
        assertTrue(activity.isFinishing());
        // Null means nothing was started, in particular not Home.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
