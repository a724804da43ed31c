/*
 * Builds and serves the lock-screen widget cards. loadWidgets parses the placed list from the edit
 * preferences into LockWidget pairs of kind and item. createView turns one into a 72 dp high card
 * showing the gallery image, a live clock, the cached weather, or two text lines from describe.
 * describe gathers its values from the same preferences and from system services for alarms,
 * battery and usage. openWidget starts the app that a tapped card belongs to.
 */
package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.BatteryManager;
import android.os.Process;
import android.provider.AlarmClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.talvelor.services.MAccessibilityService;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The lock-screen widgets: which are placed (the "widgets" list of lock_screen_edits, stored as
 * "key:id,..."), what each shows, and what a tap opens.
 */
public final class WidgetHelper {

    /**
     * Delegates to EditPrefs, so the widget list, countdown and reminder values all live in the
     * lock screen edit preferences.
     */
    public static SharedPreferences getPrefs(Context context) {
        return EditPrefs.getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPrefs(context);
    }

    /**
     * The result is truncated toward zero: 72 dp at density 2.75 is 198 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static WallpaperCategory getType(LockWidget widget) {
        return widget.type;
    }

    /** Midnight of today, local time. */
    public static long startOfDay() {
        // Clears the time fields of the current local time, giving today's midnight in
        // milliseconds.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** The saved reminders, one per line. */
    public static List<String> getReminders(Context context) {
        String items = getPrefs(context).getString("reminder_items", "");
        ArrayList<String> list = new ArrayList<>();
        // An empty stored value splits into one empty line, which the blank test drops, so no
        // reminders gives an empty list.
        for (String line : items.split("\n")) {
            if (!line.trim().isEmpty()) list.add(line.trim());
        }
        return list;
    }

    public static boolean hasCalendarPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) return false;
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /** Unknown kinds or sizes in the stored list are skipped. */
    public static ArrayList<LockWidget> loadWidgets(Context context) {
        ArrayList<LockWidget> widgets = new ArrayList<>();
        String stored = getPrefs(context).getString("widgets", "");
        if (TextUtils.isEmpty(stored)) return widgets;
        // Entries keep their stored order. An entry is dropped without notice when it lacks
        // exactly one colon, when WallpaperCategory.forKey does not know its kind, or when no item
        // id matches the text after the colon. Otherwise the first matching item is used.
        for (String entry : stored.split(",")) {
            String[] parts = entry.split(":");
            if (parts.length != 2) continue;
            WallpaperCategory type = WallpaperCategory.forKey(parts[0]);
            if (type == null) continue;
            for (WidgetType config : type.items) {
                if (String.valueOf(config.id).equals(parts[1])) {
                    widgets.add(new LockWidget(type, config));
                    break;
                }
            }
        }
        return widgets;
    }

    /**
     * A square (72 dp) or wide (152 dp) card with white text, tagged with its widget and carrying
     * LinearLayout params for the row it goes in.
     */
    public static View createView(Context context, LockWidget widget, boolean preview) {
        FrameLayout frame = new FrameLayout(context);
        int height = dpToPx(context, 72);
        // Size 2 gives the wide 152 dp card; every other size gives a 72 dp square.
        int width = widget.config.size == 2 ? dpToPx(context, 152) : height;
        frame.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        frame.setTag(widget);
        if (widget.type == WallpaperCategory.IMAGE) {
            // The picture is widget_gallery.jpg in the app's private imageDir; if it is missing or
            // fails to decode, the card falls through to the text layout below.
            File file = new File(context.getDir("imageDir", Context.MODE_PRIVATE), "widget_gallery.jpg");
            Bitmap bitmap = file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
            if (bitmap != null) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageBitmap(bitmap);
                frame.addView(image, new FrameLayout.LayoutParams(-1, -1));
                return frame;
            }
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        int pad = dpToPx(context, 8);
        column.setPadding(pad, pad, pad, pad);
        // -1 is MATCH_PARENT, so the column fills the card.
        frame.addView(column, new FrameLayout.LayoutParams(-1, -1));
        if (widget.type == WallpaperCategory.CLOCK) {
            TextClock clock = new TextClock(context);
            clock.setTextColor(0xFFFFFFFF);
            clock.setTextSize(22f);
            column.addView(clock);
            // TextClock.getTimeZone returns null unless a zone was set on it, in which case the
            // kind's title is shown.
            column.addView(label(context, "UTC".equals(clock.getTimeZone()) ? "UTC" : widget.type.title, 12f));
            return frame;
        }
        if (widget.type == WallpaperCategory.WEATHER) {
            ImageView icon = new ImageView(context);
            // Reads only the weather cache: the icon for the stored code and the rounded
            // temperature, or "--°"; no fetch is started here.
            icon.setImageResource(WeatherRepository.getIconResource(context));
            column.addView(icon, new LinearLayout.LayoutParams(dpToPx(context, 28), dpToPx(context, 28)));
            column.addView(label(context, WeatherRepository.getText(context), 16f));
            return frame;
        }
        String[] lines = describe(context, widget.type);
        column.addView(label(context, lines[0], 22f));
        column.addView(label(context, lines[1], 12f));
        return frame;
    }

    /** The big line and the small line of a text widget. */
    public static String[] describe(Context context, WallpaperCategory type) {
        switch (type) {
            case COUNTDOWN: {
                long date = getPrefs(context).getLong("countdown_date", 0L);
                String name = getPrefs(context).getString("countdown_name", "");
                // Counts whole days from today's midnight to the stored date, rounded down and
                // never below 0: a date three midnights ahead gives 259,200,000 / 86,400,000 = 3.
                // With no date set, a dash is shown.
                long days = date > 0 ? Math.max(0L, (date - startOfDay()) / 86_400_000L) : 0L;
                return new String[]{date > 0 ? String.valueOf(days) : "–", TextUtils.isEmpty(name) ? "days" : name};
            }
            case REMINDERS: {
                List<String> reminders = getReminders(context);
                // The count fills the big line and the first reminder fills the small one.
                return new String[]{String.valueOf(reminders.size()), reminders.isEmpty() ? "Reminders" : reminders.get(0)};
            }
            case CALENDAR: {
                Calendar now = Calendar.getInstance();
                return new String[]{String.valueOf(now.get(Calendar.DAY_OF_MONTH)),
                        now.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())};
            }
            case USAGE: {
                // -1 marks missing usage access and shows a dash; 135 minutes shows as "2h 15m".
                long minutes = hasUsageAccess(context) ? screenTimeToday(context) / 60_000L : -1L;
                return new String[]{minutes < 0 ? "–" : (minutes / 60) + "h " + (minutes % 60) + "m", "Screen time"};
            }
            case ALARM: {
                AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Shows the next alarm clock in the locale's short time format, or a dash with "No
                // alarm" when none is set.
                AlarmManager.AlarmClockInfo next = alarms != null ? alarms.getNextAlarmClock() : null;
                return new String[]{next != null ? DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(next.getTriggerTime())) : "–",
                        next != null ? "Next alarm" : "No alarm"};
            }
            case BATTERY: {
                // A null receiver returns the sticky battery broadcast without registering
                // anything. Level 45 on scale 50 shows 90%, and Math.max guards against a scale of
                // 0.
                Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int level = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
                int scale = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) : 100;
                return new String[]{level < 0 ? "–" : (level * 100 / Math.max(1, scale)) + "%", "Battery"};
            }
            default:
                // Kinds without a case, including an image card with no picture, show an empty big
                // line over the title.
                return new String[]{"", type.title};
        }
    }

    public static long screenTimeToday(Context context) {
        UsageStatsManager usage = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        if (usage == null) return 0L;
        long total = 0L;
        // Sums the foreground milliseconds of every daily bucket reported between midnight and
        // now; it returns 0 when the service is absent.
        List<UsageStats> stats = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startOfDay(), System.currentTimeMillis());
        if (stats != null) {
            for (UsageStats s : stats) total += s.getTotalTimeInForeground();
        }
        return total;
    }

    /**
     * Makes a white, centred label on one line, cut with an ellipsis; sp is the text size in
     * scaled pixels.
     */
    public static TextView label(Context context, String text, float sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    /** Opens the app behind a widget (calendar, gallery, clock); kinds without one open nothing. */
    public static void openWidget(MAccessibilityService service, LockWidget widget) {
        Intent intent;
        switch (widget.type) {
            case COUNTDOWN:
            case CALENDAR:
                intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
                break;
            case IMAGE:
                intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_GALLERY);
                break;
            case ALARM:
            case CLOCK:
                intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                break;
            default:
                // Other kinds, such as weather, reminders, battery and usage, open nothing.
                return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets the accessibility service, which is not an activity,
            // start the app. Any failure, such as no app matching the selector, is only printed.
            service.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
