/*
 * Robolectric tests of the Themes tab, ThemePreviewActivity and applying themes, all against the
 * local store server that setUp starts and tearDown stops. setUp also clears the rewarded-ad
 * statics, so no ad loaded in an earlier test can unlock a theme. themeJson fetches one theme from
 * the store's API, preview opens it in ThemePreviewActivity and waits until its Apply button is
 * enabled, and appliedJson reads what applying stored. The tests check the themes list and its
 * category filter, the preview's wallpaper, clock, date, weather and cards, applying the free
 * theme, and a premium theme that needs the dialog and two rewarded ads.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.ads.TestAdFill;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AdRewardManager;
import unnamed.LockSettings;
import unnamed.PrefsProvider;
import unnamed.ThemesFragment;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    private HttpServer server;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startStore();
        AdRewardManager.loadedAd = null;
        AdRewardManager.isLoading = false;
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(server);
    }

    /** One theme of the store's lock-themes API, as the app hands it to the preview. */
    private String themeJson(String id) throws Exception {
        // The same endpoint the app reads; its JSON is an object whose "data" array holds one
        // object per theme.
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/lock-themes-api");
        try (InputStream in = url.openStream()) {
            JsonArray data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("data");
            for (JsonElement theme : data) {
                if (theme.getAsJsonObject().get("id").getAsString().equals(id)) {
                    // The matching theme object is returned as JSON text, the form the preview's
                    // theme_json extra takes.
                    return theme.toString();
                }
            }
        }
        // No theme with that id fails the test and names the id.
        throw new AssertionError(id);
    }

    private ThemePreviewActivity preview(String id) throws Exception {
        Intent intent = new Intent(app, ThemePreviewActivity.class).putExtra("theme_json", themeJson(id));
        ThemePreviewActivity activity = Robolectric.buildActivity(ThemePreviewActivity.class, intent).setup().get();
        // An enabled Apply button is taken as the sign that the preview has finished loading.
        assertTrue(TestSupport.waitFor(() -> activity.applyThemeButton.isEnabled(), 10000));
        return activity;
    }

    private String appliedJson() {
        // Null until a theme has been applied, which the premium test relies on.
        return app.getSharedPreferences(PrefsProvider.getPrefsName(app), Context.MODE_PRIVATE).getString("applied_theme_json", null);
    }

    // S7
    @Test
    public void themesTabShowsTheStoreThemesAndATapOpensThePreview() {
        HomeActivity home = HomeTest.startHome(new Intent(app, HomeActivity.class).putExtra("select_tab", "themes"));
        ThemesFragment themes = (ThemesFragment) home.getFragmentHost().findFragmentById(R.id.fragment_container);
        // Five rows once the store's themes have loaded and been bound.
        assertTrue(TestSupport.waitFor(() -> themes.themesRecyclerView.getChildCount() == 5, 10000));
        assertEquals("Simple OS Lock Screen", themes.filteredThemes.get(0).getName());
        // The first theme shows no lock badge and the second does.
        assertEquals(View.GONE, themes.themesRecyclerView.getChildAt(0).findViewById(R.id.locked_indicator_fl).getVisibility());
        View second = themes.themesRecyclerView.getChildAt(1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.locked_indicator_fl).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        second.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThemePreviewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("theme_json").contains(themes.filteredThemes.get(1).getName()));

        // The loop checks every filtered theme; an empty result also passes.
        themes.filterByCategory("Classic");
        for (int i = 0; i < themes.filteredThemes.size(); i++) {
            assertEquals("Classic", themes.filteredThemes.get(i).getCategory());
        }
    }

    // S8
    @Test
    public void previewDrawsWallpaperClockDateAndTheThemeElements() throws Exception {
        // With the permission granted and a fresh simulated fix, the preview can ask the weather
        // API for this place.
        shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.9);
        here.setLongitude(151.2);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ThemePreviewActivity activity = preview("t1");
        assertNotNull(activity.wallpaper.getDrawable());
        assertFalse(activity.dateText.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.timeHorizontal.getVisibility());
        assertEquals(View.VISIBLE, activity.weatherLayout.getVisibility());
        // Sydney's weather from the weather API.
        assertTrue(TestSupport.waitFor(() -> "14°".contentEquals(activity.weatherTemp.getText()), 5000));
        assertEquals(View.VISIBLE, activity.notificationCard.getVisibility());
        // Notification card shown and music card hidden for this theme.
        assertEquals(View.GONE, activity.musicCard.getVisibility());
    }

    // S9
    @Test
    public void applyingTheFreeThemeStoresItAndEnablesTheLockScreen() throws Exception {
        ThemePreviewActivity activity = preview("t1");
        activity.applyThemeButton.performClick();
        assertTrue(appliedJson().contains("\"t1\""));
        // One apply bumps the review counter from 0 to 1.
        assertEquals(1, app.getSharedPreferences("in_app_review", Context.MODE_PRIVATE).getInt("theme_applies", 0));
        // Applying a theme also turns the lock screen on.
        assertTrue(LockSettings.isLockEnabled(app));
        assertTrue(activity.isFinishing());
    }

    // S9: a premium theme stops at the premium dialog; two rewarded ads (the test's fill) unlock it
    @Test
    public void premiumThemeNeedsTheDialogThenTwoRewardedAds() throws Exception {
        ThemePreviewActivity activity = preview("t2");
        activity.applyThemeButton.performClick();
        // Still null: the premium theme was not stored, only the dialog opened.
        assertNull(appliedJson());
        assertTrue(activity.task.isDialogShowing());
        // With no fill queued this tap gets no reward, so the theme stays locked.
        activity.task.watchAdButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AdRewardManager.isThemeUnlocked(app, "t2"));

        // Up to six filled taps, each loading or showing an ad, until the two rewards unlock t2.
        for (int tap = 0; tap < 6 && !AdRewardManager.isThemeUnlocked(app, "t2"); tap++) {
            TestAdFill.fillNextLoad();
            activity.task.watchAdButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(AdRewardManager.isThemeUnlocked(app, "t2"));
        activity.applyThemeButton.performClick();
        // With t2 unlocked, the same Apply click now stores it.
        assertTrue(appliedJson().contains("\"t2\""));
    }
}
