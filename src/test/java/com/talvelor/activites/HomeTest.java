/*
 * Robolectric tests of HomeActivity: the four bottom tabs, the select_tab extra, the redirect to
 * onboarding when the tour is unfinished, the no_ads purchase handled through TestPurchases, and
 * the interstitial that guards opening a settings screen. startHome is shared with other test
 * classes; it marks the tour done first, because otherwise Home finishes and opens Onboarding.
 * Purchases are delivered by setting TestPurchases and idling the main looper; tearDown empties
 * that list so no purchase reaches a later test.
 */
package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.android.gms.ads.TestAdFill;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.silky.studio.os13.lock.R;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AdFrequency;
import unnamed.AdShowTracker;
import unnamed.CommonUtils;
import unnamed.LoadedInterstitial;
import unnamed.HomeFragment;
import unnamed.PersonalizeFragment;
import unnamed.SettingsFragment;
import unnamed.ThemesFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity startHome(Intent intent) {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", true).commit();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * The fragment currently in the container, which is how each test checks the selected tab.
     */
    private static Object shown(HomeActivity home) {
        return home.getFragmentHost().findFragmentById(R.id.fragment_container);
    }

    @After
    public void tearDown() {
        TestPurchases.setTestPurchases(Collections.emptyList());
    }

    // S4
    @Test
    public void bottomNavigationSwitchesTheFourTabs() {
        HomeActivity home = startHome(null);
        assertTrue(shown(home) instanceof HomeFragment);
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // Child 0 of the navigation view is the row of tab items, and child 1 of each item is its
        // title, as the casts below rely on.
        ViewGroup row = (ViewGroup) nav.getChildAt(0);
        Class<?>[] tabs = {HomeFragment.class, ThemesFragment.class, PersonalizeFragment.class, SettingsFragment.class};
        // Clicking from the last tab back to the first makes every click change the selection,
        // since the first tab is already shown at start.
        for (int i = tabs.length - 1; i >= 0; i--) {
            row.getChildAt(i).performClick();
            assertEquals(tabs[i], shown(home).getClass());
            // S7: only the selected tab's title takes the selected colour
            for (int j = 0; j < tabs.length; j++) {
                TextView title = (TextView) ((ViewGroup) row.getChildAt(j)).getChildAt(1);
                // True exactly for the clicked tab: its title has the selected colour and no other
                // title does.
                assertEquals(i == j, title.getCurrentTextColor() == home.getColor(R.color.selected));
            }
        }
    }

    // S4: select_tab picks the tab; an unfinished tour goes back to Onboarding
    @Test
    public void selectTabExtraAndUnfinishedTour() {
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = startHome(new Intent(app, HomeActivity.class).putExtra("select_tab", "themes"));
        assertTrue(shown(home) instanceof ThemesFragment);
        // Clearing the started-activity queue makes the later assert see only what the second Home
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", false).commit();
        // Built without an intent; with tour_done false the activity finishes during setup.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(OnboardingActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // S5
    @Test
    public void noAdsPurchaseIsAcknowledgedAndMakesTheAppAdFree() {
        HomeActivity home = startHome(null);
        assertFalse(CommonUtils.isAdRemovedOrActive(home));
        // Arguments are type, product id, token and state; a purchased no_ads item is the one that
        // grants ad-free.
        Purchase purchase = new Purchase("inapp", "no_ads", "token-1", Purchase.PurchaseState.PURCHASED);
        TestPurchases.setTestPurchases(Arrays.asList(purchase));
        // Idling lets the purchase listener acknowledge the purchase and write isAdRemoved.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(home.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("isAdRemoved", false));
        assertTrue(CommonUtils.isAdRemovedOrActive(home));
    }

    // S5: Pay in Home's premium dialog starts the billing flow (cancelled by the stand-in; the dialog stays)
    @Test
    public void payInThePremiumDialogStartsTheBillingFlow() {
        TestPurchases.launchedFlows.clear();
        // An earlier test's screen (never destroyed here) may still hold the shared BillingManager.
        unnamed.BillingManager.instanceRef = null;
        // show_pro makes Home open the premium dialog once it is set up.
        HomeActivity home = startHome(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_pro", true));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_pay_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one flow was launched, for no_ads.
        assertEquals(Arrays.asList("no_ads"), TestPurchases.launchedFlows);
        assertTrue(dialog.isShowing());
        // A purchase delivered after the cancelled flow still makes the app ad-free.
        TestPurchases.setTestPurchases(Arrays.asList(new Purchase("inapp", "no_ads", "token-4", Purchase.PurchaseState.PURCHASED)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(CommonUtils.isAdRemovedOrActive(home));
    }

    // Home's interstitial (a test's fill) runs the action once closed, is cleared and the next one loads
    @Test
    public void interstitialIsClearedAndReloadedAfterItCloses() {
        AdShowTracker.lastShownAt = 0L; // a fresh process: no full-screen ad shown yet
        // The second timestamp is zeroed for the same reason as the first.
        AdFrequency.lastShownAt = 0L;
        Context app = RuntimeEnvironment.getApplication();
        // Language chosen and tour done, so the splash goes straight to Home.
        app.getSharedPreferences("language", Context.MODE_PRIVATE).edit().putBoolean("chosen", true).commit();
        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", true).commit();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Fifteen seconds of looper time covers the splash's ad step; the started intent is then
        // used to build Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Two loads are filled before Home starts.
        TestAdFill.fillNextLoad();
        TestAdFill.fillNextLoad();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getChildAt(0)).getChildAt(3).performClick();
        // Kept to check below that this instance was shown and then replaced.
        LoadedInterstitial shown = home.adManager.interstitialAd;
        // This fill serves the load that follows the closed ad.
        TestAdFill.fillNextLoad();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.rl_securityOptions).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown != null && shown.ad.shown);
        assertEquals(SecurityOptionsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A non-null field that differs from the shown ad means the old one was cleared and a new
        // one loaded.
        assertTrue(home.adManager.interstitialAd != null && home.adManager.interstitialAd != shown);
    }

    // S5: a pending purchase or another product grants nothing
    @Test
    public void pendingOrOtherProductsGrantNothing() {
        HomeActivity home = startHome(null);
        // Neither purchase qualifies: the no_ads one is only pending and the purchased one is
        // another product.
        TestPurchases.setTestPurchases(Arrays.asList(
                new Purchase("inapp", "no_ads", "token-2", Purchase.PurchaseState.PENDING),
                new Purchase("inapp", "other", "token-3", Purchase.PurchaseState.PURCHASED)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(CommonUtils.isAdRemovedOrActive(home));
    }
}
