package com.game.studio.launcherwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.talvelor.activites.HomeActivity;
import java.util.Arrays;
import java.util.Collections;
import android.view.View;
import com.game.studio.launcherwidgets.widget.WidgetPinReceiver;
import com.game.studio.launcherwidgets.ui.GameActivity;
import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;
import com.game.studio.launcherwidgets.widget.Widget2x1Provider;
import com.game.studio.launcherwidgets.widget.Widget4x4Provider;
import com.silky.studio.os13.lock.R;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppGraph;
import unnamed.StoreWidgetListFragment;
import unnamed.ThemeWidgetHelper;
import unnamed.WidgetNode;
import unnamed.WidgetPins;
import unnamed.WidgetPrefs;
import unnamed.WidgetSpecStore;

/** The widget store: the catalogue download and pinning a widget from it (G2, G10). */
@RunWith(RobolectricTestRunner.class)
public class WidgetStoreTest {

    Context ctx;
    HttpServer server;
    AppWidgetManager mgr;
    StoreWidgetListFragment store;

    @Before
    public void setUp() throws Exception {
        ctx = WidgetJobsTest.freshApp();
        mgr = AppWidgetManager.getInstance(ctx);
        server = TestSupport.startStore();
        // The per-process store state of an earlier test points at its files.
        Field instance = WidgetSpecStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ThemeWidgetHelper.INSTANCE.setCatalog(null);
        shadowOf(mgr).setRequestPinAppWidgetSupported(true);
        GameActivity host = Robolectric.buildActivity(GameActivity.class).setup().get();
        store = new StoreWidgetListFragment();
        host.getSupportFragmentManager().add(android.R.id.content, store, "store");
        // The store drops a tap within 600 ms of the last one (the clock starts near 0 here).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(server);
        TestPurchases.setTestPurchases(Collections.emptyList());
    }

    /** A widget the launcher placed, with the provider info the system keeps for it. */
    int place(Class provider) {
        int id = shadowOf(mgr).createWidget(provider, R.layout.widget_placeholder);
        android.appwidget.AppWidgetProviderInfo info = new android.appwidget.AppWidgetProviderInfo();
        info.provider = new android.content.ComponentName(ctx, provider);
        shadowOf(mgr).putWidgetInfo(id, info);
        return id;
    }

    /** Opens a downloaded theme's widget list in the store and taps "add" on its first widget. */
    void tapAddOnFirstWidget(String themeId) {
        assertTrue(TestSupport.waitFor(() -> !store.items.isEmpty(), 15000));
        store.loadThemesFor(themeId, null);
        View[] add = new View[1];
        assertTrue(TestSupport.waitFor(() -> (add[0] = store.recyclerView.findViewById(R.id.btn_widget_add)) != null, 5000));
        add[0].performClick();
    }

    // G10: the store screen downloads the catalogue API's themes into filesDir/widget-themes and lists them,
    // keeping every kind the renderer draws (the battery too).
    @Test
    public void catalogueDownloadStoresThemes() throws Exception {
        assertTrue(TestSupport.waitFor(() -> !store.items.isEmpty(), 15000));
        File dir = new File(ctx.getFilesDir(), "widget-themes");
        assertTrue(new File(dir, "index.json").exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(dir, "wt-minimal.json").toPath())).contains("wt-minimal-battery"));
        assertEquals(3, ThemeWidgetHelper.INSTANCE.getCatalog().catalogVersion);
    }

    // G2: "add" on a free store widget: the pin request, the launcher's answer (Robolectric places the widget and
    // sends the pin PendingIntent with its id) to WidgetPinReceiver, which binds it and draws it from its layout.
    @Test
    public void pinFreeWidgetBindsAndDraws() throws Exception {
        tapAddOnFirstWidget("wt-minimal");
        assertEquals("wt-minimal-clock", WidgetPrefs.of(ctx).getString("pending_pin_widget", null));
        // The user confirms the pin dialog while the store saves the widget into the catalogue.
        for (int i = 0; i < 250 && AppGraph.Companion.forContext(ctx).catalog().findWidget("wt-minimal-clock") == null; i++) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int[] ids = mgr.getAppWidgetIds(new ComponentName(ctx, Widget2x1Provider.class));
        assertEquals(1, ids.length);
        assertEquals("wt-minimal-clock", WidgetPrefs.of(ctx).getString("binding_widget_" + ids[0], null));
        assertEquals(1, WidgetPrefs.of(ctx).getInt("binding_version_" + ids[0], 0));
        // The catalogue keeps the layout the store served, which the widget is drawn from.
        assertEquals("{time}", ((WidgetNode) AppGraph.Companion.forContext(ctx).catalog().findWidget("wt-minimal-clock").fit.nodes.get(0)).text);
        assertNull(WidgetPins.readPending(ctx));
        assertNotNull(shadowOf(mgr).getViewFor(ids[0]).findViewById(R.id.widget_canvas_image));
    }

    // G2: "add" on a widget of a premium theme stops at the premium dialog while unpaid; nothing is pinned.
    @Test
    public void premiumWidgetStopsAtPremiumDialog() {
        tapAddOnFirstWidget("wt-neon");
        assertTrue(store.widgetDialog.isDialogShowing());
        assertNull(WidgetPins.readPending(ctx));
    }

    // G2: the no_ads purchase (a test's own call on the billing stand-in) opens the premium widget: it is pinned.
    @Test
    public void adFreeUserPinsPremiumWidget() {
        ctx.getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("tour_done", true).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        TestPurchases.setTestPurchases(Arrays.asList(new Purchase("inapp", "no_ads", "token-w", Purchase.PurchaseState.PURCHASED)));
        shadowOf(Looper.getMainLooper()).idle();
        tapAddOnFirstWidget("wt-neon");
        assertNull(store.widgetDialog);
        assertEquals("wt-neon-clock", WidgetPrefs.of(ctx).getString("pending_pin_widget", null));
    }

    /** The pending pin as the store's pin request leaves it for a launcher that opens the configure screen instead. */
    void pendingPin(String key, String provider, String... knownIds) {
        WidgetPrefs.of(ctx).edit().putString("pending_pin_widget", key).putInt("pending_pin_version", 3)
                .putString("pending_pin_provider", provider).putString("pending_pin_fit", "FIXED")
                .putStringSet("pending_pin_known_ids", new java.util.HashSet<>(Arrays.asList(knownIds))).commit();
    }

    // G2 + G3: a pin left pending is bound by WidgetConfigureActivity when the launcher opens it for the new widget.
    @Test
    public void pendingPinIsBoundByConfigure() {
        pendingPin("w-clock", Widget2x1Provider.class.getName());
        // A widget of another provider does not take the pin.
        int other = place(Widget4x4Provider.class);
        Robolectric.buildActivity(WidgetConfigureActivity.class, new Intent(ctx, WidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, other)).setup();
        assertNull(WidgetPrefs.of(ctx).getString("binding_widget_" + other, null));
        int id = place(Widget2x1Provider.class);
        Robolectric.buildActivity(WidgetConfigureActivity.class, new Intent(ctx, WidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("w-clock", WidgetPrefs.of(ctx).getString("binding_widget_" + id, null));
        // Repainted from the catalogue, which records its version (2) over the pin's (3).
        assertEquals(2, WidgetPrefs.of(ctx).getInt("binding_version_" + id, 0));
        assertFalse(WidgetPrefs.of(ctx).contains("pending_pin_widget"));
    }

    // G2: a pin callback that finds no new slot (the provider's widgets were all there before) binds nothing and keeps the pin.
    @Test
    public void pinCallbackWithoutNewSlotBindsNothing() {
        int before = place(Widget2x1Provider.class);
        pendingPin("w-clock", Widget2x1Provider.class.getName(), String.valueOf(before));
        ctx.sendBroadcast(new Intent("com.game.studio.launcherwidgets.WIDGET_PINNED").setClass(ctx, WidgetPinReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(WidgetPrefs.of(ctx).getString("binding_widget_" + before, null));
        assertEquals("w-clock", WidgetPins.readPending(ctx).widgetKey);
    }
}
