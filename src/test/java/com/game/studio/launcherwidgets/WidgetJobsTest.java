package com.game.studio.launcherwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import com.game.studio.launcherwidgets.ui.WidgetConfigureActivity;
import com.game.studio.launcherwidgets.widget.SafeWorkManagerInitializer;
import com.game.studio.launcherwidgets.widget.Widget1x1Provider;
import com.game.studio.launcherwidgets.widget.Widget2x2Provider;
import com.game.studio.launcherwidgets.widget.Widget4x4FixedProvider;
import com.game.studio.launcherwidgets.widget.WidgetTickReceiver;
import com.silky.studio.os13.lock.R;
import com.talvelor.TestSupport;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import unnamed.AppGraph;
import unnamed.TimerStore;
import kotlin.Unit;
import unnamed.WidgetPrefs;
import unnamed.WidgetUpdater;
import unnamed.WorkManagerHolder;

/** The placed widgets: providers, what they draw, their taps, the periodic refresh and the start-up work (G1, G4, G5, G12). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetJobsTest {

    /** A catalogue as the app stores it (catalog.json, schema 5), each widget with the layout the store serves. */
    static final String CATALOG = "{\"catalogVersion\":5,\"widgets\":["
            + "{\"id\":\"w-clock\",\"type\":\"clock\",\"label\":\"Clock\",\"version\":2,\"columns\":2,\"rows\":2,"
            + "\"fit\":{\"elements\":[{\"type\":\"text\",\"text\":\"{time}\"}]}},"
            + "{\"id\":\"w-battery\",\"type\":\"battery\",\"label\":\"Battery\",\"version\":1,\"columns\":1,\"rows\":1,"
            + "\"fit\":{\"canvas\":{\"width\":100,\"height\":100},\"elements\":[{\"type\":\"text\",\"text\":\"{battery}%\","
            + "\"frame\":{\"width\":100,\"height\":60}},{\"type\":\"progress\",\"value\":\"{battery}\","
            + "\"frame\":{\"x\":10,\"y\":70,\"width\":80,\"height\":14}}]}},"
            + "{\"id\":\"w-weather\",\"type\":\"weather\",\"label\":\"Weather\",\"version\":1,\"columns\":2,\"rows\":1,"
            + "\"fit\":{\"elements\":[{\"type\":\"text\",\"text\":\"{temp}\"}]}},"
            + "{\"id\":\"w-timer\",\"type\":\"timer\",\"label\":\"Timer\",\"version\":1,\"columns\":2,\"rows\":2,"
            + "\"actions\":{\"defaultAction\":\"timer_toggle\"},\"config\":{\"defaultMinutes\":3}},"
            + "{\"id\":\"w-app\",\"type\":\"app_shortcut\",\"label\":\"App\",\"version\":1,\"columns\":1,\"rows\":1,"
            + "\"fit\":{\"elements\":[{\"type\":\"image\",\"source\":\"{app.0}\",\"frame\":{\"width\":100,\"height\":60}},"
            + "{\"type\":\"text\",\"text\":\"{app.0}\",\"frame\":{\"y\":60,\"width\":100,\"height\":40}}]}},"
            + "{\"id\":\"w-profile\",\"type\":\"profile\",\"label\":\"Profile\",\"version\":1,\"columns\":2,\"rows\":2,"
            + "\"fit\":{\"elements\":[{\"type\":\"text\",\"text\":\"{props.name}\",\"name\":\"Name\","
            + "\"frame\":{\"width\":100,\"height\":40}}]}}],"
            + "\"types\":[{\"id\":\"clock\",\"defaults\":{}},{\"id\":\"timer\",\"defaults\":{}}]}";

    /** Writes the catalogue into the app's files and drops the per-process caches of the last test. */
    static Context freshApp() throws Exception {
        Context ctx = TestSupport.app();
        Files.write(new File(ctx.getFilesDir(), "catalog.json").toPath(), CATALOG.getBytes(StandardCharsets.UTF_8));
        Files.write(new File(ctx.getFilesDir(), "catalog-schema.txt").toPath(), "5\n".getBytes(StandardCharsets.UTF_8));
        AppGraph.graph = null;
        WidgetUpdater.cachedWidgetIds = null;
        return ctx;
    }

    /** A widget placed by the launcher and bound to a catalogue key, then updated as AppWidgetManager does. */
    static int placeBound(Context ctx, Class provider, String key) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(ctx);
        int id = shadowOf(mgr).createWidget(provider, R.layout.widget_placeholder);
        WidgetPrefs.of(ctx).edit().putString("binding_widget_" + id, key).commit();
        // The system hands APPWIDGET_UPDATE to the widget's own provider.
        shadowOf(mgr).getAppWidgetProviderFor(id).onReceive(ctx, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setClass(ctx, provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        shadowOf(Looper.getMainLooper()).idle();
        return id;
    }

    /** The widget's drawn content: the layout's picture, else the plain canvas image. */
    static Bitmap content(Context ctx, int id) {
        View view = shadowOf(AppWidgetManager.getInstance(ctx)).getViewFor(id);
        boolean layout = view.findViewById(R.id.layout_frame).getVisibility() == View.VISIBLE;
        ImageView image = view.findViewById(layout ? R.id.widget_canvas_layout_image : R.id.widget_canvas_image);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    static ImageView tapImage(View view) {
        ImageView image = view.findViewById(R.id.widget_canvas_image);
        return image.hasOnClickListeners() ? image : view.findViewById(R.id.widget_canvas_layout_image);
    }

    Context ctx;
    AppWidgetManager mgr;

    @Before
    public void setUp() throws Exception {
        ctx = freshApp();
        mgr = AppWidgetManager.getInstance(ctx);
    }

    // G1: an unbound widget shows the placeholder, whose tap opens WidgetConfigureActivity for it.
    @Test
    public void unboundWidgetShowsPlaceholderThatOpensConfigure() {
        int id = shadowOf(mgr).createWidget(Widget2x2Provider.class, R.layout.widget_placeholder);
        View view = shadowOf(mgr).getViewFor(id);
        TextView text = view.findViewById(R.id.widget_placeholder_text);
        assertEquals(ctx.getString(R.string.widget_tap_to_configure), text.getText().toString());
        view.findViewById(R.id.widget_placeholder_root).performClick();
        Intent started = shadowOf((Application) ctx).getNextStartedActivity();
        assertEquals(WidgetConfigureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    // G1: each of the 12 providers (manifest receivers with their appwidget-provider xml) draws its widget.
    @Test
    public void everyProviderDrawsItsWidget() {
        int count = 0;
        for (Object provider : unnamed.WidgetProviderRegistry.providerClasses) {
            int id = placeBound(ctx, (Class) provider, "w-clock");
            assertNotNull(provider.toString(), shadowOf(mgr).getViewFor(id).findViewById(R.id.widget_canvas_image));
            count++;
        }
        assertEquals(12, count);
    }

    // G1: a bound widget draws the rendered canvas and records the bound version.
    @Test
    public void boundWidgetDrawsCanvas() {
        int id = placeBound(ctx, Widget2x2Provider.class, "w-clock");
        assertNotNull(content(ctx, id));
        assertEquals(2, WidgetPrefs.of(ctx).getInt("binding_version_" + id, 0));
    }

    // G1: a key the catalogue does not know shows "unavailable"; a removed widget loses its binding.
    @Test
    public void unknownKeyShowsUnavailableAndDeleteClearsBinding() {
        int id = placeBound(ctx, Widget4x4FixedProvider.class, "gone");
        TextView text = shadowOf(mgr).getViewFor(id).findViewById(R.id.widget_placeholder_text);
        assertEquals(ctx.getString(R.string.widget_unavailable), text.getText().toString());
        shadowOf(mgr).getAppWidgetProviderFor(id).onDeleted(ctx, new int[]{id});
        assertNull(WidgetPrefs.of(ctx).getString("binding_widget_" + id, null));
    }

    // G4: tapping a bound timer widget sends WIDGET_CLICK; WidgetActionReceiver starts the timer.
    @Test
    public void tapOnWidgetRunsItsAction() {
        int id = placeBound(ctx, Widget2x2Provider.class, "w-timer");
        assertEquals(0L, TimerStore.prefs(ctx).getLong("timer_ends_at", 0L));
        tapImage(shadowOf(mgr).getViewFor(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        long endsAt = TimerStore.prefs(ctx).getLong("timer_ends_at", 0L);
        // The catalogue's defaultMinutes (3) sets the end, and the repainted widget counts down from it.
        assertTrue(endsAt - android.os.SystemClock.elapsedRealtime() > 2 * 60000L);
        // Shown on the home screen (a window), the chronometer ticks.
        View widget = shadowOf(mgr).getViewFor(id);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(widget);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Chronometer count = widget.findViewById(R.id.widget_canvas_chronometer);
        assertTrue(count.isCountDown());
        assertEquals("02:50", count.getText().toString());
    }

    // G1: a battery widget shows the level of the system's (sticky) battery broadcast.
    @Test
    public void batteryWidgetShowsTheLevel() {
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 42));
        Bitmap at42 = content(ctx, placeBound(ctx, Widget1x1Provider.class, "w-battery"));
        ctx.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90));
        Bitmap at90 = content(ctx, placeBound(ctx, Widget1x1Provider.class, "w-battery"));
        // The bar's fill (white) reaches past half the frame at 90 %, not at 42 %.
        int x = at90.getWidth() * 60 / 100;
        int y = at90.getHeight() * 68 / 100;
        assertEquals(0xFFFFFFFF, at90.getPixel(x, y));
        assertTrue(at42.getPixel(x, y) != 0xFFFFFFFF);
    }

    // G5: a time-zone change reaches WidgetTickReceiver, which repaints the clock with the time of the new zone.
    @Test
    public void tickRepaintsPlacedWidgets() {
        TimeZone zone = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            int id = placeBound(ctx, Widget2x2Provider.class, "w-clock");
            Bitmap before = content(ctx, id);
            TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
            ctx.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED).setClass(ctx, WidgetTickReceiver.class));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(before.sameAs(content(ctx, id)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    // G12: the start-up initializer makes the one WorkManager instance on its own thread, and a
    // second start finds it made and logs no failure.
    @Test
    public void startupInitializerRuns() throws Exception {
        ShadowLog.clear();
        WorkManagerHolder.defaultInstance = null;
        for (int i = 0; i < 2; i++) {
            assertEquals(Unit.INSTANCE, new SafeWorkManagerInitializer().create(ctx));
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().equals("workmanager-init")) {
                    t.join(5000);
                }
            }
        }
        assertSame(ctx.getApplicationContext(), WorkManagerHolder.defaultInstance.context);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertTrue(item.msg, !item.tag.equals("SafeWorkManagerInit"));
        }
    }
}
