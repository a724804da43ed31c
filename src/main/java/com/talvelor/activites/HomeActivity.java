/*
 * Runs the main screen that users reach after onboarding. onCreate first checks the intro
 * preference and leaves for onboarding if needed. It then registers the update helper, styles the
 * system bars, connects billing, sizes the banner area, asks for notification permission, starts
 * the ad holder and wires the bottom navigation, which handleIntent also drives from intent
 * extras. Each onResume may promote one locked feature, refreshes purchases, checks for updates
 * and can start the battery and review prompts. Billing results go through onPurchasesUpdated and
 * handlePurchase into setAdRemoved. onDestroy ends both billing connections and removes the
 * listeners that were registered during creation.
 */
package com.talvelor.activites;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talvelor.application.LauncherApp;
import com.talvelor.depth.DepthWallpaperHelper;
import com.silky.studio.os13.lock.R;

import java.util.List;

import unnamed.BillingActivityHolder;
import unnamed.ComposeColorConverter;
import unnamed.PromptTask;
import unnamed.ErrorReporter;
import unnamed.AdRewardManager;
import unnamed.ContextModule;
import unnamed.UpdateComponentHolder;
import unnamed.EdgeToEdgeHelper;
import unnamed.Deferred;
import unnamed.LockSettings;
import unnamed.CommonUtils;
import unnamed.UpdateHelper;
import unnamed.HolderWrapper;
import unnamed.DialogPurchaseCallback;
import unnamed.InsetsHolder;
import unnamed.DismissCallback;
import unnamed.LegacySystemBarsController;
import unnamed.Api26SystemBarsController;
import unnamed.ResultContractFactory;
import unnamed.Api30SystemBarsController;
import unnamed.ReviewConnection;
import unnamed.AdFrequency;
import unnamed.BaseFragment;
import unnamed.UpdateManager;
import unnamed.BannerSize;
import unnamed.Api35SystemBarsController;
import unnamed.TaskExecutors;
import unnamed.BackgroundRunHelper;
import unnamed.InAppUpdateListener;
import unnamed.InstallStateListener;
import unnamed.AppUtils;
import unnamed.DispatchTask2;
import unnamed.WidgetHelper;
import unnamed.LoadedInterstitial;
import unnamed.ListenerRegistry;
import unnamed.ReviewClient;
import unnamed.IntentHandlingFragment;
import unnamed.PostedTask;
import unnamed.UpdateComponent;
import unnamed.ReceiverRegistrar;
import unnamed.SettingsFragment;
import unnamed.LazyProvider;
import unnamed.PermissionUtil;
import unnamed.MultiRoleHandler;
import unnamed.ResultHandler;
import unnamed.TaggedWrapper;
import unnamed.BaseActivity;

/**
 * Receives click callbacks through View.OnClickListener and billing results through
 * PurchasesUpdatedListener, which connectBilling sets on the client.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener {
    public static final int DEFAULT_STATE;
    /**
     * Created lazily by connectBilling and reused on later reconnects; it stays null if onCreate
     * leaves early for onboarding, which is why onResume and onDestroy check it.
     */
    public BillingClient billingClient;
    /**
     * Stays null until setAdRemoved runs; after that it mirrors CommonUtils.isAdRemovedOrActive
     * rather than the argument that was passed.
     */
    public Boolean adRemoved;
    public boolean initialized = false;
    /**
     * Built in onCreate; onDestroy also ends the separate billing client that this holder keeps.
     */
    public BillingActivityHolder adManager;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Handles two independent extras. "show_pro" is removed before anything is posted, so the same
     * intent delivered again does not repeat the posted task, and that task is skipped entirely
     * when ads are already removed or active.
     */
    public final void handleIntent(final Intent intent) {
        if (intent != null && intent.getBooleanExtra("show_pro", false)) {
            intent.removeExtra("show_pro");
            if (!CommonUtils.isAdRemovedOrActive(this)) {
                getWindow().getDecorView().post(new PostedTask(this, (byte) 24));
            }
        }
        // "wallpapers" maps to the personalize tab and also writes personalize_tab=2 into the
        // intent, so the fragment lookup below receives an intent that already carries that extra;
        // unknown tab values change nothing.
        if (intent != null && intent.hasExtra("select_tab")) {
            final String tab = intent.getStringExtra("select_tab");
            BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
            if (bottomNav != null) {
                if ("themes".equals(tab)) {
                    bottomNav.setSelectedItemId(R.id.nav_themes);
                } else if ("wallpapers".equals(tab)) {
                    intent.putExtra("personalize_tab", 2);
                    bottomNav.setSelectedItemId(R.id.nav_personalize);
                } else if ("personalize".equals(tab)) {
                    bottomNav.setSelectedItemId(R.id.nav_personalize);
                }
            }
        }
        // Only a container fragment that implements IntentHandlingFragment is handed the intent;
        // any other fragment, or no fragment, gets nothing.
        BaseFragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof IntentHandlingFragment) {
            ((IntentHandlingFragment) fragment).onNewIntent(intent);
        }
    }

    /**
     * Can be called repeatedly, from onCreate and from onResume when the client is not ready. The
     * builder runs only once, while startConnection runs on every call with a fresh InsetsHolder
     * callback.
     */
    public final void connectBilling() {
        if (this.billingClient == null) {
            // Pending one-time purchases must be enabled at build time, and passing this as the
            // listener routes purchase updates to onPurchasesUpdated.
            this.billingClient = BillingClient.newBuilder(this).enablePendingPurchases(com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(this).build();
        }
        billingClient.startConnection(new InsetsHolder(this, (byte) 12));
    }

    public final DialogPurchaseCallback acknowledgeListener = new DialogPurchaseCallback(this);

    /**
     * Pending or unspecified purchases return early and are handled only when a later update
     * reports them as PURCHASED.
     */
    public final void handlePurchase(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // Acknowledgement is sent only once per purchase; acknowledgeListener receives the result
        // asynchronously.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener);
        }
        List<String> skus = purchase.getProducts();
        // Only the first product id is checked, so a purchase whose first product is "no_ads" is
        // the one that turns ads off.
        if (!skus.isEmpty() && skus.get(0).equals("no_ads")) {
            setAdRemoved(true);
        }
    }

    /**
     * With OK and a non-null list each purchase is handled in order; any other response code, such
     * as a user cancel, changes no state.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (final Purchase purchase : list) {
                handlePurchase(purchase);
            }
        } else {
            billingResult.getResponseCode();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // started the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the intro has not been completed, onboarding starts and this activity finishes
        // before any setup, so billing, ads and reviewManager all stay null.
        SharedPreferences tourPrefs = getSharedPreferences("intro", Context.MODE_PRIVATE);
        boolean tourDone = tourPrefs.getBoolean("tour_done", false);
        if (!tourDone) {
            startActivity(new Intent(this, OnboardingActivity.class));
            finish();
            return;
        }

        // Has to run during onCreate, because it calls registerForActivityResult, which is only
        // allowed before the activity is started.
        initializeReviewManager();

        EdgeToEdgeHelper.enable(this, null, 3);

        setContentView(R.layout.activity_home);

        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        InsetsHolder insets = new InsetsHolder(decorView);
        // Picks the bar controller for the running API level; for example SDK 33 fails the 35
        // check and passes the 30 check, so it gets Api30SystemBarsController. Every branch then
        // requests dark status-bar icons.
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new Api35SystemBarsController(window, insets)
                : sdk >= 30 ? new Api30SystemBarsController(window, insets)
                : sdk >= 26 ? new Api26SystemBarsController(window, insets)
                : new LegacySystemBarsController(window, insets)).setLightStatusBars(true);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().hideTitle();
        connectBilling();

        View adWrapper = findViewById(R.id.ad_wrapper);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_view_container);
        // Reserves banner height ahead of time so the layout does not jump when an ad loads. For
        // example, widthPixels 1080 at density 2.75 gives 392.7, which truncates to an adWidth of
        // 392 dp. The adaptive height in pixels for that width is applied to both the wrapper and
        // the shimmer placeholder. When ads are removed, both keep their layout heights.
        if (adWrapper != null && shimmer != null && !CommonUtils.isAdRemovedOrActive(this)) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);
            int height = BannerSize.getAdaptiveSize(this, adWidth).getHeightInPixels(this);
            adWrapper.getLayoutParams().height = height;
            shimmer.getLayoutParams().height = height;
        }

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.post(new PostedTask(toolbarTitle, (byte) 23));
        }

        String[] keys = AppUtils.PHONE_STATE_PERMISSIONS;
        String pkg = PreferenceManager.getDefaultSharedPreferences(this).getString("CAMERA_PKG", "");
        // When no CAMERA_PKG has been stored yet, the task runs on a new background thread instead
        // of the main thread.
        if (pkg.isEmpty()) {
            new Thread(new DispatchTask2(this, (byte) 19)).start();
        }

        // From Android 13, notifications need the runtime POST_NOTIFICATIONS grant, which is
        // requested here with request code 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ReceiverRegistrar.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            PermissionUtil.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 17);
        }

        adManager = new BillingActivityHolder(this, new HolderWrapper(HomeActivity.this, (byte) 17));
        // setUp runs before loadAds on the new holder.
        adManager.setUp();
        adManager.loadAds();

        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        if (bottomNav != null) {
            // The listener is attached before any selection is made, so the initial home selection
            // and any tab chosen by handleIntent both go through it.
            bottomNav.setOnItemSelectedListener(new MultiRoleHandler(HomeActivity.this, (byte) 10));
            // Home is selected only on a fresh start, so a recreated activity keeps the tab that
            // was restored.
            if (savedInstanceState == null) {
                bottomNav.setSelectedItemId(R.id.nav_home);
            }
            handleIntent(getIntent());
        }
    }

    @Override
    public final void onResume() {
        AdRewardManager.update(this);
        String mainFeature = "now_bar";
        // promptShown is a static flag, so at most one prompt is scheduled per process, and none
        // at all when ads are off or featurePromptDisabled is set.
        if (!ComposeColorConverter.promptShown && !CommonUtils.isAdRemovedOrActive(this) && !LauncherApp.featurePromptDisabled) {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("feature_lock", Context.MODE_PRIVATE);
            // prompt at most once every 20 hours
            if (System.currentTimeMillis() - prefs.getLong("prompted_at", 0L) >= 72000000L) {
                try {
                    // Picks one feature by priority: widgets when locked, enabled and at least one
                    // widget is loaded; otherwise depth when locked and a depth wallpaper exists;
                    // otherwise auto_wallpaper when locked and its preference is on; otherwise
                    // now_bar only if it is locked. Any RuntimeException along the way means no
                    // prompt.
                    if (ComposeColorConverter.isFeatureLocked(this, "widgets") && LockSettings.isEnabled(this, "SHOW_LOCK_WIDGETS") && !WidgetHelper.loadWidgets(this).isEmpty()) {
                        mainFeature = "widgets";
                    } else if (ComposeColorConverter.isFeatureLocked(this, "depth") && DepthWallpaperHelper.findDepthWallpaper(this) != null) {
                        mainFeature = "depth";
                    } else {
                        boolean autoWallpaper = false;
                        if (ComposeColorConverter.isFeatureLocked(this, "auto_wallpaper")) {
                            String[] keys = AppUtils.PHONE_STATE_PERMISSIONS;
                            autoWallpaper = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("AUTO_WALLPAPER", false);
                        }
                        if (autoWallpaper) {
                            mainFeature = "auto_wallpaper";
                        } else if (!ComposeColorConverter.isFeatureLocked(this, "now_bar")) {
                            mainFeature = null;
                        }
                    }
                } catch (RuntimeException e) {
                    mainFeature = null;
                }
                if (mainFeature != null) {
                    // The flag is set before the 1200 ms delay starts, so a quick second resume
                    // cannot schedule a second prompt.
                    ComposeColorConverter.promptShown = true;
                    getWindow().getDecorView().postDelayed(new PromptTask(this, prefs, mainFeature, (byte) 6), 1200L);
                }
            }
        }
        if (adManager != null) {
            adManager.resume();
        }
        // A ready client queries one-time (INAPP) purchases; otherwise connectBilling reconnects.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new TaggedWrapper(this, (byte) 15));
        } else {
            connectBilling();
        }
        super.onResume();

        // The update check is repeated on each resume once initializeReviewManager has set
        // reviewManager.
        UpdateHelper manager = reviewManager;
        if (manager != null) {
            Deferred request = ((UpdateManager) manager.updateManager).getUpdateInfo();
            InAppUpdateListener listener = new InAppUpdateListener(manager, (byte) 0);
            request.addListener(TaskExecutors.MAIN_THREAD, listener);
        }
        // The battery prompt needs the accessibility service and the lock both enabled, and the
        // "asked" flag unset. A failure while reading the power state counts as already exempt, so
        // no prompt appears.
        if (AppUtils.isAccessibilityServiceEnabled(this) && LockSettings.isLockEnabled(this)) {
            ComponentName[] components = BackgroundRunHelper.autoStartComponents;
            if (!getSharedPreferences("background_run", Context.MODE_PRIVATE).getBoolean("asked", false)) {
                boolean ignoringOptimizations;
                try {
                    PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    ignoringOptimizations = powerManager != null && powerManager.isIgnoringBatteryOptimizations(getPackageName());
                } catch (Exception e) {
                    ignoringOptimizations = true;
                }
                if (!ignoringOptimizations) {
                    BackgroundRunHelper.showPrompt(this, null);
                }
            }
        }

        SharedPreferences prefs = getSharedPreferences("in_app_review", Context.MODE_PRIVATE);
        // The flag is cleared before the review flow is requested, so a failed request is not
        // retried on the next resume.
        if (prefs.getBoolean("review_due", false)) {
            prefs.edit().putBoolean("review_due", false).apply();
            try {
                Context applicationContext = getApplicationContext();
                Context appContext = applicationContext.getApplicationContext();
                // Falls back to the first context if getApplicationContext on it returns null.
                Context context = appContext != null ? appContext : applicationContext;
                ReviewClient rm = new ReviewClient(new ReviewConnection(context));
                rm.requestReviewFlow().addOnCompleteListener(new ResultHandler(this, rm, (byte) 8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Both billing connections are closed, including this activity's own client when it was
        // created.
        if (adManager != null && adManager.billingClient != null) {
            adManager.billingClient.endConnection();
        }

        if (billingClient != null) {
            billingClient.endConnection();
        }

        // Removes the application's preference change listener through the LauncherApp singleton,
        // when one exists.
        if (LauncherApp.getInstance() != null) {
            LauncherApp app = LauncherApp.getInstance();
            SharedPreferences appPrefs = app.prefs;
            if (appPrefs != null) {
                appPrefs.unregisterOnSharedPreferenceChangeListener(app.prefsListener);
            }
        }

        UpdateHelper manager = reviewManager;
        if (manager != null) {
            UpdateManager updateManager = (UpdateManager) manager.updateManager;
            InstallStateListener listener = (InstallStateListener) manager.installListener;
            // Takes the locks in the same order as registration in initializeReviewManager, update
            // manager first and then registry.
            synchronized (updateManager) {
                ListenerRegistry registry = updateManager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("unregisterListener");
                    // installListener must be non-null here; a null value throws instead of being
                    // skipped.
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    registry.listeners.remove(listener);
                    registry.refresh();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens the store's developer page built from the accountName string. If
        // no activity can open it, a toast appears instead. The superclass is still called for
        // every item.
        if (item.getItemId() == R.id.action_settings) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=" + getString(R.string.accountName))));
            } catch (Exception ignored) {
                Toast.makeText(this, R.string.msg_something_went_wrong, Toast.LENGTH_LONG).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(final View v) {

    }

    public SettingsFragment dataHolder;

    /**
     * Writes the flag only while the stored value is false, so once true it is never set back to
     * false by this method. The field is then taken from CommonUtils. For example, with true
     * already stored, a call with false writes nothing.
     */
    public final void setAdRemoved(final boolean adRemoved) {
        SharedPreferences adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
        SharedPreferences.Editor adPrefsEditor = adPrefs.edit();
        if (!adPrefs.getBoolean("isAdRemoved", false)) {
            adPrefsEditor.putBoolean("isAdRemoved", adRemoved);
            adPrefsEditor.apply();
            this.adRemoved = adRemoved;
        }
        this.adRemoved = CommonUtils.isAdRemovedOrActive(this);
    }

    public final void showAdThen(final Runnable action) {
        // An interstitial is shown only when one is loaded, ads are not removed and AdFrequency
        // allows it. The show is recorded before display and the action is passed to
        // DismissCallback. In every other case the action runs at once, and a null action is
        // ignored.
        if (adManager != null && adManager.interstitialAd != null && !CommonUtils.isAdRemovedOrActive(this) && AdFrequency.canShow()) {
            final LoadedInterstitial interstitial = adManager.interstitialAd;
            interstitial.setCallback(new DismissCallback(HomeActivity.this, action));
            AdFrequency.recordShown();
            interstitial.show(HomeActivity.this);
        } else {
            if (action != null) {
                action.run();
            }
        }
    }


    /**
     * Holds the UpdateHelper built by initializeReviewManager; it is null until then, and stays
     * null when onboarding redirects first.
     */
    public UpdateHelper reviewManager;

    private void initializeReviewManager() {
        UpdateHelper helper = new UpdateHelper();
        helper.activity = this;
        Context context = getApplicationContext();
        UpdateComponent component;
        // The update component is a process-wide singleton created lazily under the holder's class
        // lock from the application context, so every activity shares one UpdateManager.
        synchronized (UpdateComponentHolder.class) {
            component = UpdateComponentHolder.instance;
            if (component == null) {
                Context appContext = context.getApplicationContext();
                ContextModule module = new ContextModule(appContext != null ? appContext : context);
                component = UpdateComponentHolder.instance = new UpdateComponent(module);
            }
        }
        UpdateManager updateManager = (UpdateManager) ((LazyProvider) component.managerProvider).get();
        helper.updateManager = updateManager;
        helper.updateLauncher = registerForActivityResult(
                new ResultContractFactory((byte) 4),
                new ErrorReporter((byte) 6));
        // The install listener is stored on the helper so onDestroy can remove this exact instance
        // from the registry.
        InstallStateListener listener = (InstallStateListener) (helper.installListener = new InstallStateListener(helper));
        synchronized (updateManager) {
            ListenerRegistry registry = updateManager.listenerRegistry;
            synchronized (registry) {
                registry.logger.info("registerListener");
                registry.listeners.add(listener);
                registry.refresh();
            }
        }
        reviewManager = helper;

        // Requests update info once at creation, separately from the requests made in onResume.
        Deferred request = ((UpdateManager) helper.updateManager).getUpdateInfo();
        InAppUpdateListener updateListener = new InAppUpdateListener(helper, (byte) 1);
        request.addListener(TaskExecutors.MAIN_THREAD, updateListener);
    }


}
