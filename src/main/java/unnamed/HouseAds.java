package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's own ads: the house-ads config (formats, AdMob mode, campaigns; none is loaded here),
 * the campaign each format shows next, its per-format settings and the event log;
 * and the interstitial load of the Mobile Ads SDK the depth preview asks for.
 */
public final class HouseAds {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    /** Set on the main thread once a fetch ended (DispatchRunnable kind 26); null while none worked. */
    public static AdConfig config;
    public static boolean isFetching;
    /** True once a fetch has ended, with or without a config. */
    public static boolean isReady;
    /** Runnables waiting for the first fetch to end; run on the main thread, then dropped. */
    public static final ArrayList pendingTasks = new ArrayList();
    /** The campaign index each format shows next, so repeated requests rotate the campaigns. */
    private static final HashMap<String, Integer> nextIndex = new HashMap<>();

    public static void loadInterstitial(Context context, String adUnitId, AdCallbackWrapper request, InterstitialAdLoadCallback listener) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), listener);
    }

    /**
     * Starts a load of the config unless one is running. No house-ads service is rebuilt and the
     * code names no address for one, so a load ends with no config (no house ads) and the waiting
     * tasks run, on the main thread as after a fetch.
     */
    public static void load(Context context) {
        if (isFetching) {
            return;
        }
        isFetching = true;
        handler.post(new DispatchRunnable(null, (byte) 26));
        handler.post(new Runnable() {
            @Override
            public void run() {
                isReady = true;
                ArrayList tasks = new ArrayList(pendingTasks);
                pendingTasks.clear();
                for (Object task : tasks) {
                    ((Runnable) task).run();
                }
            }
        });
    }

    /** True when the config puts AdMob in house-only mode for the format and now lies in its time window. */
    public static boolean shouldShow(String format) {
        AdConfig cfg = config;
        if (cfg == null || !cfg.enabled || cfg.houseOnlyFormats == null || !cfg.houseOnlyFormats.contains(format)) {
            return false;
        }
        long now = System.currentTimeMillis();
        // A time of 0 leaves that side of the window open.
        return (cfg.fromTime == 0L || now >= cfg.fromTime) && (cfg.untilTime == 0L || now < cfg.untilTime);
    }

    /**
     * The campaign the format shows next, or null while the config is missing or off, the format
     * is off, there is no campaign, or the user is Pro.
     */
    public static HouseAd getAd(Activity activity, String format) {
        AdConfig cfg = config;
        if (cfg == null || !cfg.enabled || cfg.getFormat(format) == null || cfg.campaigns.isEmpty()) {
            return null;
        }
        if (activity != null && ProUtils.isPro(activity)) {
            return null;
        }
        Integer next = nextIndex.get(format);
        int index = (next == null ? 0 : next) % cfg.campaigns.size();
        nextIndex.put(format, index + 1);
        return cfg.campaigns.get(index);
    }

    /** The format's integer setting, or the default when the config, the format or the key is missing. */
    public static int getIntSetting(int defaultValue, String format, String key) {
        AdConfig cfg = config;
        JSONObject settings = cfg != null ? cfg.getFormat(format) : null;
        return settings != null ? settings.optInt(key, defaultValue) : defaultValue;
    }

    /**
     * A time of the "admob" object in epoch milliseconds: a number, or a date "yyyy-MM-dd" with
     * an optional "HH:mm[:ss]" (local time). 0 when missing or unreadable.
     */
    public static long readTime(String key, JSONObject json) {
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (!(value instanceof String)) {
            return 0L;
        }
        String text = ((String) value).trim().replace('T', ' ');
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
                parser.setLenient(false);
                Date date = parser.parse(text);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
            }
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Today's date, the key of the daily counts. */
    public static String todayKey() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The show times kept under "recent" (comma separated); unreadable entries are skipped. */
    public static long[] getTimestamps(SharedPreferences prefs) {
        String recent = prefs.getString("recent", "");
        if (recent == null || recent.isEmpty()) {
            return new long[0];
        }
        String[] parts = recent.split(",");
        long[] times = new long[parts.length];
        int count = 0;
        for (String part : parts) {
            try {
                times[count] = Long.parseLong(part.trim());
                count++;
            } catch (NumberFormatException ignored) {
            }
        }
        long[] result = new long[count];
        System.arraycopy(times, 0, result, 0, count);
        return result;
    }

    /** Logs an impression or click of a campaign. */
    public static void logEvent(Activity activity, HouseAd ad, String format, String event) {
        if (ad != null) {
            Log.i("HouseAds", event + " " + format + " " + ad.id);
        }
    }
}
