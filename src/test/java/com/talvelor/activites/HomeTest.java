package com.talvelor.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.silky.studio.os13.lock.R;
import java.util.Arrays;
import java.util.Collections;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CommonUtils;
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
        ViewGroup row = (ViewGroup) nav.getChildAt(0);
        Class<?>[] tabs = {HomeFragment.class, ThemesFragment.class, PersonalizeFragment.class, SettingsFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            row.getChildAt(i).performClick();
            assertEquals(tabs[i], shown(home).getClass());
        }
    }

    // S4: select_tab picks the tab; an unfinished tour goes back to Onboarding
    @Test
    public void selectTabExtraAndUnfinishedTour() {
        Context app = RuntimeEnvironment.getApplication();
        HomeActivity home = startHome(new Intent(app, HomeActivity.class).putExtra("select_tab", "themes"));
        assertTrue(shown(home) instanceof ThemesFragment);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        app.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", false).commit();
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
        Purchase purchase = new Purchase("inapp", "no_ads", "token-1", Purchase.PurchaseState.PURCHASED);
        TestPurchases.setTestPurchases(Arrays.asList(purchase));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(purchase.isAcknowledged());
        assertTrue(home.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("isAdRemoved", false));
        assertTrue(CommonUtils.isAdRemovedOrActive(home));
    }

    // S5: a pending purchase or another product grants nothing
    @Test
    public void pendingOrOtherProductsGrantNothing() {
        HomeActivity home = startHome(null);
        TestPurchases.setTestPurchases(Arrays.asList(
                new Purchase("inapp", "no_ads", "token-2", Purchase.PurchaseState.PENDING),
                new Purchase("inapp", "other", "token-3", Purchase.PurchaseState.PURCHASED)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(CommonUtils.isAdRemovedOrActive(home));
    }
}
