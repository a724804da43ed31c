/*
 * Shows the wallpaper settings screen, with a toolbar and up button, light system bars, an
 * auto-change toggle and rows for applying a wallpaper from the device, resetting it and applying
 * the next one. onCreate connects a BillingActivityHolder and queries purchases. onResume
 * refreshes purchases and shows the premium badge only when CommonUtils.isAdRemovedOrActive
 * returns false, and onDestroy ends the billing connection. An image returned to onActivityResult
 * is loaded as a bitmap through Glide into a WallpaperLoadListener. Clicks and toggle changes go
 * to listener objects that receive this activity.
 */
package com.talvelor.activites;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.bumptech.glide.Glide;
import com.silky.studio.os13.lock.R;

import java.io.File;

import unnamed.BillingActivityHolder;
import unnamed.ComposeColorConverter;
import unnamed.SystemBarsController;
import unnamed.EdgeToEdgeHelper;
import unnamed.GlideRequest;
import unnamed.CommonUtils;
import unnamed.DialogPurchaseCallback;
import unnamed.InsetsHolder;
import unnamed.LegacySystemBarsController;
import unnamed.Api26SystemBarsController;
import unnamed.Api30SystemBarsController;
import unnamed.Api35SystemBarsController;
import unnamed.ClickHandler;
import unnamed.AppUtils;
import unnamed.WallpaperClickListener;
import unnamed.AutoChangeCheckedListener;
import unnamed.WallpaperLoadListener;
import unnamed.MiscUtils;
import unnamed.BaseActivity;

public class ChangeWallpaperActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Set to this in onCreate and used as the context for colors, assets, preferences and Glide.
     */
    public ChangeWallpaperActivity activity;
    public BillingActivityHolder billingManager;
    public ToggleButton autochangerToggle;
    public RelativeLayout applyNextLayout;
    public Typeface typeface;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.enable(this, null, 3);
        setContentView(R.layout.change_wallpaper);
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(activity.getColor(R.color.app_txt_colr));
        getSupportActionBar().setTitle(R.string.ui_change_wallpaper);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().enableHomeButton();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsHolder insetsHolder = new InsetsHolder(decorView);
        SystemBarsController controller;
        // Checks the newest SDK level first so each device gets the highest matching controller:
        // 35 and up, 30 to 34, 26 to 29, then anything older.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new Api35SystemBarsController(window, insetsHolder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new Api30SystemBarsController(window, insetsHolder);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new Api26SystemBarsController(window, insetsHolder);
        } else {
            controller = new LegacySystemBarsController(window, insetsHolder);
        }
        // Light bars mean dark icons drawn on the status and navigation bars.
        controller.setLightStatusBars(true);
        controller.setLightNavigationBars(true);
        this.billingManager = new BillingActivityHolder(this, new DialogPurchaseCallback(this));
        // The connection is started before purchases are queried; the same holder is refreshed in
        // onResume and its client closed in onDestroy.
        billingManager.startConnection();
        billingManager.queryPurchases();

        autochangerToggle = (ToggleButton) findViewById(R.id.toggle_autoChangeWallpaper);
        applyNextLayout = (RelativeLayout) findViewById(R.id.rl_applyNextWallpaper);

        typeface = Typeface.createFromAsset(activity.getAssets(), "roboto_medium.ttf");
        ((TextView) findViewById(R.id.tv_autoChangeWallpaper)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_applyWallFromDevice)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_resetWallpaper)).setTypeface(typeface);
        ((TextView) findViewById(R.id.tv_applyNextWallpaper)).setTypeface(typeface);


        String[] phoneStatePermissions = AppUtils.PHONE_STATE_PERMISSIONS;
        boolean autoWallpaperPref = PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("AUTO_WALLPAPER", false);

        // The toggle shows as on only when the stored AUTO_WALLPAPER preference is true and the
        // auto_wallpaper feature is not locked; the apply-next row is visible only in that state.
        boolean isAutoWallpaperEnabled = autoWallpaperPref
                && !ComposeColorConverter.isFeatureLocked(activity, "auto_wallpaper");
        if (isAutoWallpaperEnabled) {
            autochangerToggle.setChecked(true);
            applyNextLayout.setVisibility(View.VISIBLE);
        } else {
            autochangerToggle.setChecked(false);
            applyNextLayout.setVisibility(View.GONE);
        }

        applyNextLayout.setOnClickListener(new ClickHandler(this, (byte) 3));
        autochangerToggle.setOnCheckedChangeListener(new AutoChangeCheckedListener(this, (byte) 0));
        findViewById(R.id.rl_applyLockDevice).setOnClickListener(new WallpaperClickListener(this, (byte) 0));
        findViewById(R.id.rl_resetWallaper).setOnClickListener(new WallpaperClickListener(this, (byte) 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent != null) {
            Uri localUri = intent.getData();
            if (localUri != null) {
                // The URI path is treated as a file path, and nothing is loaded unless that file
                // exists.
                String path = localUri.getPath();
                File localFile = new File(path);
                if (localFile.exists()) {
                    GlideRequest load = Glide.with(activity)
                            .asBitmap()
                            .load(path);
                    load.into(new WallpaperLoadListener(this, (byte) 0), null, load, MiscUtils.sStyleMatcher);
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (billingManager != null) {
            // Purchases are refreshed on each resume, then the badge is hidden when
            // isAdRemovedOrActive returns true and shown otherwise.
            billingManager.refreshPurchases();
        }
        boolean isDefaultCatFree = CommonUtils.isAdRemovedOrActive(this);
        ImageView ivPremiumAutoChange = this.findViewById(R.id.iv_premium_auto_change);
        if (ivPremiumAutoChange != null) {
            ivPremiumAutoChange.setVisibility(isDefaultCatFree ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onDestroy() {
        // Either the holder or its client may be null, so both are checked before the connection
        // is ended.
        if (billingManager != null) {
            BillingClient billingClient = billingManager.billingClient;
            if (billingClient != null) {
                billingClient.endConnection();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through the back dispatcher, so it behaves like a back press and
        // returns true to mark it handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
