/*
 * Lists the widget categories in a fixed order, each with a lookup key, display title, icon
 * resource and accent color. The constructor derives two WidgetType entries per category, and
 * forKey maps a stored key back to its constant.
 */
package unnamed;

import android.graphics.Color;

import com.silky.studio.os13.lock.R;

/**
 * The kinds of lock-screen widget the editor offers, each in a small and a wide size. The order
 * matters: the editor and the lock screen switch on it.
 */
public enum WallpaperCategory {
    /**
     * Each color is parsed from its hex string once, when the enum class initializes.
     */
    COUNTDOWN("countdown", "Countdown", R.drawable.ic_hint_hand, Color.parseColor("#FF9500")),
    REMINDERS("reminders", "Reminders", R.drawable.rect_white, Color.parseColor("#FF3B30")),
    IMAGE("image", "Photo", R.drawable.camera_main, Color.parseColor("#34C759")),
    CALENDAR("calendar", "Calendar", R.drawable.rect_gray, Color.parseColor("#FF2D55")),
    USAGE("usage", "Screen time", R.drawable.phone_main, Color.parseColor("#5856D6")),
    WEATHER("weather", "Weather", R.drawable.weather_icon_sunny, Color.parseColor("#32ADE6")),
    ALARM("alarm", "Alarm", R.drawable.lock_normal, Color.parseColor("#FF9F0A")),
    BATTERY("battery", "Battery", R.drawable.battery_full, Color.parseColor("#30D158")),
    CLOCK("clock", "World clock", R.drawable.circle_gray, Color.parseColor("#8E8E93"));

    public final String key;
    public final String title;
    public final int iconRes;
    public final int color;
    public final WidgetType[] items;

    WallpaperCategory(String key, String title, int iconRes, int color) {
        this.key = key;
        this.title = title;
        this.iconRes = iconRes;
        this.color = color;
        // For CLOCK this gives the items titled "World clock" and "World clock (wide)", with 1 and
        // 2 as their first and last arguments.
        this.items = new WidgetType[]{new WidgetType(1, title, 1), new WidgetType(2, title + " (wide)", 2)};
    }

    public static WallpaperCategory forKey(String key) {
        for (WallpaperCategory category : values()) {
            if (category.key.equals(key)) return category;
        }
        // This is a linear scan: an unknown or null key returns null, so callers must handle a
        // missing category.
        return null;
    }
}
