/*
 * Robolectric tests for the widget setup screens and the widget weather. Each test places a widget
 * through WidgetJobsTest, opens a screen with an intent from forWidget, and drives it through
 * views located by find. It then checks the screen's result code, the values ProfileStore holds
 * for that widget id, and whether the widget's drawn bitmap changed. setUp gives every test a
 * fresh application and a running TestSupport store server, and clears the static weather state;
 * tearDown stops the server. The weather tests simulate a location on the shadow LocationManager
 * and poll until the background fetch finishes.
 */
package com.game.studio.launcherwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.game.studio.launcherwidgets.ui.AppPickerActivity;
import com.game.studio.launcherwidgets.ui.ContactPickerActivity;
import com.game.studio.launcherwidgets.ui.GameActivity;
import com.game.studio.launcherwidgets.ui.GrantActivity;
import com.game.studio.launcherwidgets.ui.GroupSlotsActivity;
import com.game.studio.launcherwidgets.ui.PhotoPickerActivity;
import com.game.studio.launcherwidgets.ui.ProfileEditorActivity;
import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;
import com.game.studio.launcherwidgets.widget.Widget1x1Provider;
import com.game.studio.launcherwidgets.widget.Widget2x1Provider;
import com.game.studio.launcherwidgets.widget.Widget2x2Provider;
import com.sun.net.httpserver.HttpServer;
import com.talvelor.TestSupport;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import unnamed.ConfigReader;
import unnamed.ProfileStore;
import unnamed.WeatherRepository2;
import unnamed.WeatherStatus;

/** The widget setup screens and the widgets' weather (G3, G6-G9, G11). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetScreensTest {

    Context ctx;
    /**
     * Started in setUp and stopped in tearDown, so each test has its own server.
     */
    HttpServer server;

    @Before
    public void setUp() throws Exception {
        ctx = WidgetJobsTest.freshApp();
        server = TestSupport.startStore();
        // cachedWeather and lastStatus are static, so they are cleared here; otherwise an answer
        // or status left by an earlier test could satisfy the waits and assertions below without a
        // fetch in this test.
        WeatherRepository2.cachedWeather = null;
        WeatherRepository2.lastStatus = null;
    }

    @After
    public void tearDown() {
        TestSupport.stopStore(server);
    }

    /**
     * Builds the explicit intent each setup screen opens with, carrying the widget id in the
     * standard EXTRA_APPWIDGET_ID extra. putExtra returns the intent, so callers can chain slot
     * extras or an action onto the result.
     */
    static Intent forWidget(Class screen, int id) {
        return new Intent(TestSupport.app(), screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type whose label
     * equals text, where a null text matches any view. An EditText is matched by its hint, not its
     * content, and a null hint or text compares as the string "null". A non-null text only works
     * with TextView types, because the view is cast to read it. Example: find(root, Button.class,
     * "2. +") returns the button labelled "2. +".
     */
    static View find(View root, Class type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(
                root instanceof EditText ? ((EditText) root).getHint() : ((TextView) root).getText())))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Nothing matched; callers dereference the result directly, so a missing view surfaces as
        // a NullPointerException in the test.
        return null;
    }

    // G3: configuring a placed widget bound to an app shortcut opens the app picker and reports OK.
    @Test
    public void configureOpensThePickerOfABoundWidget() {
        int id = WidgetJobsTest.placeBound(ctx, Widget1x1Provider.class, "w-app");
        Activity screen = Robolectric.buildActivity(WidgetConfigureActivity.class,
                forWidget(WidgetConfigureActivity.class, id).setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picker must be started for a result, so it is read from the started-for-result queue
        // rather than the plain started list.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AppPickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(id, picker.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    // G3: an unbound widget with no pin pending opens the app and stays canceled.
    @Test
    public void configureOfUnboundWidgetOpensTheApp() {
        // Created on the shadow manager without any binding or pending pin, since the app is
        // fresh.
        int id = shadowOf(AppWidgetManager.getInstance(ctx)).createWidget(Widget2x2Provider.class,
                com.silky.studio.os13.lock.R.layout.widget_placeholder);
        Activity screen = Robolectric.buildActivity(WidgetConfigureActivity.class, forWidget(WidgetConfigureActivity.class, id)).setup().get();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The started-app intent is read from the application's record of started activities.
        assertNotNull(shadowOf((Application) ctx).getNextStartedActivity());
    }

    // G6: choosing an app in the app picker stores it in the widget's slot, closes with OK, and the widget shows it.
    @Test
    public void appPickerStoresTheChosenApp() {
        int id = WidgetJobsTest.placeBound(ctx, Widget1x1Provider.class, "w-app");
        // Snapshot of the widget before a slot is chosen, compared at the end to prove a repaint.
        Bitmap empty = WidgetJobsTest.content(ctx, id);
        Activity screen = Robolectric.buildActivity(AppPickerActivity.class, forWidget(AppPickerActivity.class, id).putExtra("slot", 0)).setup().get();
        ListView list = (ListView) find(screen.getWindow().getDecorView(), ListView.class, null);
        assertTrue(list.getCount() > 0);
        // Clicks row 0; the stored value is compared with ctx's package name, so this app must be
        // the first row listed.
        list.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The slot extra 0 becomes the stored key "slot_0".
        assertEquals(ctx.getPackageName(), ConfigReader.getString(ProfileStore.load(ctx, id), "slot_0", null));
        // The widget is drawn again with the chosen app.
        assertFalse(empty.sameAs(WidgetJobsTest.content(ctx, id)));
    }

    // G6: a group widget's slot is filled through the app picker and shown again with the chosen app.
    @Test
    public void groupSlotsFillASlotThroughTheAppPicker() {
        int id = WidgetJobsTest.placeBound(ctx, Widget2x2Provider.class, "w-clock");
        Activity slots = Robolectric.buildActivity(GroupSlotsActivity.class, forWidget(GroupSlotsActivity.class, id)).setup().get();
        // Button labels are 1-based while slot extras are 0-based: the second button "2. +" (an
        // empty slot) requests slot 1.
        find(slots.getWindow().getDecorView(), Button.class, "2. +").performClick();
        Intent pick = shadowOf(slots).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("slot", -1));
        // The exact intent the slots screen started is used to build the picker, so the widget id
        // and slot travel unchanged.
        Activity picker = Robolectric.buildActivity(AppPickerActivity.class, pick).setup().get();
        ((ListView) find(picker.getWindow().getDecorView(), ListView.class, null)).performItemClick(null, 0, 0);
        // Robolectric does not route results between activities, so the picker's code and data are
        // handed back to the slots screen by hand.
        shadowOf(slots).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotNull(find(slots.getWindow().getDecorView(), Button.class, "2. " + ctx.getPackageName()));
    }

    // G6: a photo chosen in the system picker is copied for the widget and named in its values.
    @Test
    public void photoPickerCopiesThePhoto() throws Exception {
        int id = WidgetJobsTest.placeBound(ctx, Widget2x2Provider.class, "w-clock");
        File photo = new File(ctx.getCacheDir(), "p.img");
        // Three known bytes; a copy of length 3 shows the content was copied, not only a file
        // created.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Activity screen = Robolectric.buildActivity(PhotoPickerActivity.class, forWidget(PhotoPickerActivity.class, id)).setup().get();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // One copy per widget id, e.g. id 5 gives widget-photos/widget_5.img under filesDir.
        File copy = new File(ctx.getFilesDir(), "widget-photos/widget_" + id + ".img");
        assertEquals(3, copy.length());
        assertEquals(Uri.fromFile(copy).toString(), ConfigReader.getString(ProfileStore.load(ctx, id), "photo", null));
    }

    /** The contacts provider as the picker's answer reaches it: one phone number per row. */
    public static class Phones extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the URI, selection and order, and returns one row for whatever single column is
         * asked. MatrixCursor.addRow throws when the value count differs from the column count, so
         * the picker's query must project exactly one column.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"+49 89 1234"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations are unused stubs: no type, no inserts, nothing deleted or
            // updated.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // G6: the number of the contact chosen in the system picker fills the slot; a cancel keeps it empty.
    @Test
    public void contactPickerStoresTheNumber() {
        int id = WidgetJobsTest.placeBound(ctx, Widget2x2Provider.class, "w-clock");
        // Registering under ContactsContract.AUTHORITY makes resolver queries for contact URIs
        // reach Phones.
        Robolectric.buildContentProvider(Phones.class).create(ContactsContract.AUTHORITY);
        // Slot extra 2 maps to the stored key "slot_2"; the same intent opens both screens below.
        Intent open = forWidget(ContactPickerActivity.class, id).putExtra("slot", 2);
        Activity cancelled = Robolectric.buildActivity(ContactPickerActivity.class, open).setup().get();
        // The cancel is delivered to the pick request the screen itself started.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertNull(ConfigReader.getString(ProfileStore.load(ctx, id), "slot_2", null));

        Activity screen = Robolectric.buildActivity(ContactPickerActivity.class, open).setup().get();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // The number is stored as a tel: URI built from the queried column.
        assertEquals("tel:+49 89 1234", ConfigReader.getString(ProfileStore.load(ctx, id), "slot_2", null));
    }

    // G7: a profile field (from the widget's layout) edited and saved is stored for the widget, which shows it; the editor closes with OK.
    @Test
    public void profileEditorSavesFields() {
        int id = WidgetJobsTest.placeBound(ctx, Widget2x2Provider.class, "w-profile");
        Bitmap blank = WidgetJobsTest.content(ctx, id);
        Activity screen = Robolectric.buildActivity(ProfileEditorActivity.class, forWidget(ProfileEditorActivity.class, id)).setup().get();
        View root = screen.getWindow().getDecorView();
        ((EditText) find(root, EditText.class, "Name")).setText("Ada");
        // The save button is found by the platform's localized OK label.
        find(root, Button.class, ctx.getString(android.R.string.ok)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Ada", ConfigReader.getString(ProfileStore.load(ctx, id), "name", null));
        assertFalse(blank.sameAs(WidgetJobsTest.content(ctx, id)));
    }

    // G8 + G11: granting location in GrantActivity fetches the weather from the weather API; the weather widget shows it.
    @Test
    public void grantLocationFetchesWeather() {
        int id = WidgetJobsTest.placeBound(ctx, Widget2x1Provider.class, "w-weather");
        Bitmap unknown = WidgetJobsTest.content(ctx, id);
        ActivityController<GrantActivity> controller = Robolectric.buildActivity(GrantActivity.class,
                new Intent(ctx, GrantActivity.class).putExtra("permission", Manifest.permission.ACCESS_COARSE_LOCATION)).setup();
        GrantActivity screen = controller.get();
        // The request code 71 must match the code passed back to onRequestPermissionsResult below.
        assertEquals(71, shadowOf(screen).getLastRequestedPermission().requestCode);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1);
        here.setLongitude(11.5);
        here.setTime(System.currentTimeMillis());
        // The location is simulated before the grant, so the fetch that the grant triggers finds
        // it.
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // The permission is granted on the shadow application first, so checks made from the
        // callback see it; the result array's 0 is PERMISSION_GRANTED.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        screen.onRequestPermissionsResult(71, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{0});
        assertTrue(screen.isFinishing());
        // The fetch runs off the main thread, so the test polls for up to 10 seconds.
        assertTrue(TestSupport.waitFor(() -> WeatherRepository2.cachedWeather != null, 10000));
        // Munich's 293.15 K from the API, in Celsius.
        assertEquals("Munich", WeatherRepository2.cachedWeather.locationName);
        assertEquals(20.0f, WeatherRepository2.cachedWeather.baseTemp, 0.01f);
        // The answer is also persisted, not only held in the static field.
        assertNotNull(WeatherRepository2.loadCachedWeather(ctx));
        // The placed weather widget is repainted with the temperature.
        assertTrue(TestSupport.waitFor(() -> !unknown.sameAs(WidgetJobsTest.content(ctx, id)), 5000));
    }

    /**
     * Runs one forced weather fetch at a given place and blocks until it ends. It first waits out
     * any fetch still running, so the request below starts from an idle repository, then simulates
     * the location and waits again for fetchInProgress to clear.
     */
    static void fetchAt(Context ctx, double lat, double lon) {
        assertTrue(TestSupport.waitFor(() -> !WeatherRepository2.fetchInProgress.get(), 10000));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        WeatherRepository2.requestWeatherUpdate(ctx, null, true);
        assertTrue(TestSupport.waitFor(() -> !WeatherRepository2.fetchInProgress.get(), 10000));
    }

    // G11: the weather API answers for the place nearest to the one asked; far from every place it
    // knows the request fails, the last answer stays and the status says unavailable.
    @Test
    public void weatherFollowsThePlace() {
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // A point near Cairo; the server answers for its nearest known place.
        fetchAt(ctx, 30.0, 31.2);
        assertEquals("Cairo", WeatherRepository2.cachedWeather.locationName);
        assertEquals(31.0f, WeatherRepository2.cachedWeather.baseTemp, 0.01f);
        assertEquals("Clear", WeatherRepository2.cachedWeather.condition);
        // A point in the open Pacific, far from every place the server knows, so the request
        // fails.
        fetchAt(ctx, 0.0, -140.0);
        assertEquals(WeatherStatus.UNAVAILABLE, WeatherRepository2.lastStatus);
        // The failed fetch leaves the persisted Cairo answer in place.
        assertEquals("Cairo", WeatherRepository2.loadCachedWeather(ctx).locationName);
    }

    // G11: without the location permission no weather is fetched.
    @Test
    public void weatherNeedsLocationPermission() {
        // No permission is granted in this test, so the request stops before any fetch.
        WeatherRepository2.requestWeatherUpdate(ctx, null, true);
        assertEquals(WeatherStatus.NO_LOCATION_PERMISSION, WeatherRepository2.lastStatus);
        assertNull(WeatherRepository2.loadCachedWeather(ctx));
    }

    // G9: GameActivity shows the widget it was opened for in the allowed colour, none in the denied one.
    @Test
    public void gameScreenShowsItsWidget() {
        // The widget id travels as the String extra "widgetId" and is shown as the view's text.
        Activity screen = Robolectric.buildActivity(GameActivity.class, new Intent(ctx, GameActivity.class).putExtra("widgetId", "7")).setup().get();
        TextView view = (TextView) find(screen.getWindow().getDecorView(), TextView.class, "7");
        assertEquals(GameActivity.allowedColor, view.getCurrentTextColor());
        // Opened with no extras, the screen shows "-" in the denied colour.
        Activity none = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(GameActivity.deniedColor, ((TextView) find(none.getWindow().getDecorView(), TextView.class, "-")).getCurrentTextColor());
    }
}
