/*
 * Sets up a four-tab market screen: a ViewPager of four MarketFragment pages, each given a catalog
 * endpoint and a screen key through its arguments, paired with a bottom navigation bar and a title
 * label. onCreate inflates the layout, styles the system bars, and wires the back button,
 * navigation listener and page-change listener. It then fills the adapter and opens the tab named
 * by the "tab_pos" extra. onNewIntent reuses the same pager, switching tabs and pushing highlight
 * extras into the page whose screen key is "appsMarket". Tab index, page order and titles share
 * one order: themes, lock screens, apps, control center.
 */
package com.talvelor.activites;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.silky.studio.os13.lock.R;

import unnamed.EdgeToEdgeHelper;
import unnamed.Api26SystemBarsController;
import unnamed.Api30SystemBarsController;
import unnamed.Api35SystemBarsController;
import unnamed.BackPressedCallback;
import unnamed.BaseActivity;
import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.InsetsHolder;
import unnamed.LegacySystemBarsController;
import unnamed.MarketFragment;
import unnamed.MarketPagerAdapter;
import unnamed.MultiRoleHandler;
import unnamed.PageChangeListener;

public class ThemeActivity extends BaseActivity {

    public TextView titleText;
    public BottomNavigationView bottomNav;
    public ViewPager viewPager;
    public MenuItem selectedMenuItem;
    public Menu bottomMenu;

    /**
     * Created once per activity instance and registered further down in onCreate as the bottom
     * bar's item-selected listener.
     */
    public final MultiRoleHandler navItemListener = new MultiRoleHandler(this, (byte) 17);
    /**
     * Registered with the back dispatcher with this activity as lifecycle owner, so the dispatcher
     * drops it when the activity is destroyed.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback((byte) 6, this, false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);

        // If inflation throws, a toast is shown and the activity finishes before any view lookup;
        // viewPager and the other view fields then stay null.
        try {
            setContentView(R.layout.theme_activity);
        } catch (Exception e) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
        View decorView = window.getDecorView();
        InsetsHolder insetsHolder = new InsetsHolder(decorView);
        // Picks one system-bar controller by API level, newest first: SDK 33 fails the 35 check
        // and gets the Api30 controller, while SDK 24 falls through to the legacy one.
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new Api35SystemBarsController(window, insetsHolder)
                : sdkInt >= 30 ? new Api30SystemBarsController(window, insetsHolder)
                : sdkInt >= 26 ? new Api26SystemBarsController(window, insetsHolder)
                : new LegacySystemBarsController(window, insetsHolder)).setLightStatusBars(true);

        titleText = findViewById(R.id.tv_title);
        getOnBackPressedDispatcher().addCallback(backPressedCallback, this);

        // Defaults to 0 (themes) when the extra is absent; it indexes both the pager and the
        // four-entry titles array below, so it must lie in 0..3.
        int tabPos = getIntent().getIntExtra("tab_pos", 0);

        findViewById(R.id.iv_back).setOnClickListener(new ClickHandler(this, (byte) 17));

        viewPager = findViewById(R.id.pager);
        bottomNav = findViewById(R.id.navigation);

        // Disable tinting so icons show their original colors
        bottomNav.setItemIconTintList(null);

        bottomMenu = bottomNav.getMenu();

        // Only the themes item starts with its active icon; the control center item reuses the
        // apps icon.
        bottomMenu.findItem(R.id.theme_menu).setIcon(R.drawable.theme_active);
        bottomMenu.findItem(R.id.lock_screen_menu).setIcon(R.drawable.lock_normal);
        bottomMenu.findItem(R.id.app_menu).setIcon(R.drawable.apps_normal);
        bottomMenu.findItem(R.id.control_center_menu).setIcon(R.drawable.apps_normal);

        bottomNav.setOnItemSelectedListener(navItemListener);

        viewPager.addOnPageChangeListener(new PageChangeListener(this, (byte) 2));

        // Setup ViewPager Adapter & Fragments
        MarketPagerAdapter adapter = new MarketPagerAdapter(getSupportFragmentManager());

        // 0: Themes
        MarketFragment themesFrag = new MarketFragment();
        Bundle tBundle = new Bundle();
        tBundle.putString("url", "https://api.catalog.example/store-themes-api");
        tBundle.putString("screen", "themeMarket");
        themesFrag.setArguments(tBundle);
        adapter.pages.add(themesFrag);

        // 1: Lock Screens
        MarketFragment lockscreenFrag = new MarketFragment();
        Bundle lBundle = new Bundle();
        lBundle.putString("url", "https://api.catalog.example/lock-screens-api");
        lBundle.putString("screen", "lockMarket");
        lockscreenFrag.setArguments(lBundle);
        adapter.pages.add(lockscreenFrag);

        // 2: Apps
        MarketFragment appsFrag = new MarketFragment();
        Bundle aBundle = new Bundle();
        aBundle.putString("url", "https://api.catalog.example/apps-api");
        aBundle.putString("screen", "appsMarket");
        appsFrag.setArguments(aBundle);
        adapter.pages.add(appsFrag);

        // 3: Control Center
        MarketFragment controlFrag = new MarketFragment();
        Bundle cBundle = new Bundle();
        cBundle.putString("url", "https://api.catalog.example/control-centers-api");
        cBundle.putString("screen", "controlsMarket");
        controlFrag.setArguments(cBundle);
        adapter.pages.add(controlFrag);

        // Pages are added before setAdapter, and setCurrentItem runs after it so the pager has
        // pages to move to.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(tabPos);

        // Titles follow the adapter's page order; only the control center title comes from a
        // string resource.
        String[] titles = {"Themes", "Lock Screens", "Apps", getString(R.string.control_center)};
        titleText.setText(titles[tabPos]);
    }

    // Switches the tab and passes highlight extras to the apps market page
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see these extras rather than the
        // launch ones.
        setIntent(intent); // Update the activity's intent

        int tabPos = intent.getIntExtra("tab_pos", 0);
        // viewPager is null when onCreate returned early after a failed setContentView.
        if (viewPager != null) {
            viewPager.setCurrentItem(tabPos);
        }

        String highlightId = intent.getStringExtra("highlight_ad_id");
        String highlightPkg = intent.getStringExtra("highlight_ad_pkg");

        // Either extra alone triggers the update; both fields are then written, so a missing one
        // overwrites any earlier value with null.
        if (highlightId != null || highlightPkg != null) {
            // Find the fragment in the adapter
            if (viewPager != null && viewPager.getAdapter() != null) {
                MarketPagerAdapter adapter = (MarketPagerAdapter) viewPager.getAdapter();
                // Scans every page and matches on screenKey rather than relying on the apps page
                // sitting at position 2.
                for (int index = 0; index < adapter.pages.size(); index++) {
                    BaseFragment frag = (BaseFragment) adapter.pages.get(index);
                    if (frag instanceof MarketFragment mFrag) {
                        if ("appsMarket".equals(mFrag.screenKey)) {
                            mFrag.highlightAdId = highlightId;
                            mFrag.highlightAdPkg = highlightPkg;
                            // A fragment whose view isn't built yet only keeps the new values;
                            // reloadContent runs only when contentView exists.
                            if (mFrag.contentView != null) {
                                mFrag.reloadContent();
                            }
                        }
                    }
                }
            }
        }
    }

}
