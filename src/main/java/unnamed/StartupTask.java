/*
 * Runs one startup or maintenance job chosen by the taskId given to the constructor. Any other id,
 * including negative bytes, falls to the default case. Ids 4, 6 and 8 only hand work to another
 * thread: 4 and 6 start id 5 on a new thread, and 8 runs id 9 on an executor. Ids 0 and 10 catch
 * failures so that startup continues.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.MobileAds;
import com.talvelor.utils.FileUtils;
import com.silky.studio.os13.lock.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {

    public final byte taskId;
    public final Context context;

    public StartupTask(Context context, byte taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                try {
                    // Throwable is caught, so even Error subclasses only clear ActivityUtil.ready.
                    MobileAds.initialize(context, new InitializationListener());
                } catch (Throwable e) {
                    ActivityUtil.ready = false;
                }
                break;
            case 1:
                // On API 33+, hands the stored app locales to the system once, then enables the holder service
                if (Build.VERSION.SDK_INT >= 33) {
                    ComponentName serviceName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // An enabled holder service marks that the handover has already happened, so
                    // the locale copy runs at most until this component is enabled.
                    if (context.getPackageManager().getComponentEnabledSetting(serviceName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListCompat currentLocales;
                        if (Build.VERSION.SDK_INT >= 33) {
                            Object localeManager = AppLocaleStore.getLocaleManager();
                            if (localeManager != null) {
                                LocaleListWrapper localeList = new LocaleListWrapper(AndroidCompat.getApplicationLocales2(localeManager));
                                currentLocales = new LocaleListCompat(localeList);
                            } else {
                                currentLocales = LocaleListCompat.EMPTY;
                            }
                        } else {
                            LocaleListCompat stored = AppLocaleStore.stored;
                            currentLocales = stored == null ? LocaleListCompat.EMPTY : stored;
                        }
                        // Stored tags are pushed only when the system holds no app locales, so a
                        // choice already made through the system is kept.
                        if (currentLocales.isEmpty()) {
                            String storedLocales = RangeUtils.localeTags(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                LocaleList systemLocales = LocaleList.forLanguageTags(storedLocales);
                                AndroidCompat.setApplicationLocales2(localeManager, systemLocales);
                            }
                        }
                        // DONT_KILL_APP keeps the process alive while the component state changes.
                        context.getPackageManager().setComponentEnabledSetting(serviceName,
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                // This flag is set below API 33 as well, where nothing is handed over.
                AppLocaleStore.applied = true;
                break;
            case 2:
                AppLocaleStore.applyStored(context);
                break;
            case 3:
                WorkManagerInit.initialize(context);
                break;
            case 4:
                // Runs id 5 on a thread named "default-theme" so the calling thread is not
                // blocked.
                new Thread(new StartupTask(context, (byte) 5), "default-theme").start();
                break;
            case 5:
                AccessibilityInit.init(context);
                break;
            case 6:
                new Thread(new StartupTask(context, (byte) 5), "default-theme").start();
                break;
            case 7:
                // Toast needs a Looper thread, such as the main thread. The font list is refreshed
                // only when both the fragment instance and its adapter exist.
                Toast.makeText(context, R.string.msg_default_font_restored, Toast.LENGTH_SHORT).show();
                FontStoreFragment fontStoreFragment = FontStoreFragment.instance;
                if (fontStoreFragment != null && fontStoreFragment.adapter != null) {
                    fontStoreFragment.adapter.notifyDataSetChanged();
                }
                break;
            case 8:
                // With core size 0, a maximum of 1 and an unbounded queue, one worker thread runs
                // id 9 and is released when idle, since the keep-alive is zero.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                        .execute(new StartupTask(context, (byte) 9));
                break;
            case 9:
                ProfileWriter.start(context, new TaskCallback((byte) 1), ProfileWriter.defaultOptions, false);
                break;
            case 10:
                try {
                    try {
                        WorkManagerHolder instance;
                        // Checks the delegated instance first and falls back to the default under
                        // LOCK, so initialize runs only when neither instance was set at the time
                        // of the check.
                        synchronized (WorkManagerHolder.LOCK) {
                            instance = WorkManagerHolder.delegatedInstance;
                            if (instance == null) {
                                instance = WorkManagerHolder.defaultInstance;
                            }
                        }
                        if (instance == null) {
                            WorkManagerHolder.initialize(context, new WorkSettings(new WorkConfiguration((byte) 28)));
                        }
                    } catch (IllegalStateException e) {
                        // ignored; startup continues below
                    }
                    WorkManagerInit.initialize(context);
                } catch (Throwable e) {
                    // Any failure, including those from initialize, is logged as a warning and
                    // startup continues.
                    Log.w("SafeWorkManagerInit", "WorkManager could not start on this device", e);
                }
                break;
            case 11:
                CacheManager.INSTANCE.initialize(context);
                break;
            case 12:
                // Widgets are updated only when ids are found for those names; the cache is
                // initialized in either case.
                List widgets = WidgetUpdater.findWidgetIds(context, "music_control", "music");
                if (!widgets.isEmpty()) {
                    WidgetUpdater.updateWidgets(context, widgets);
                }
                CacheManager.INSTANCE.initialize(context);
                break;
            case 13:
                File[] dirs = {context.getExternalFilesDir(null), context.getFilesDir()};
                // getExternalFilesDir returns null when external storage is unavailable, so only
                // the directories that exist are cleared of Ringtones and stickers.
                for (int i = 0; i < 2; i++) {
                    File dir = dirs[i];
                    if (dir != null) {
                        FileUtils.delete(new File(dir, "Ringtones"));
                        FileUtils.delete(new File(dir, "stickers"));
                    }
                }
                break;
            case 14:
                WeatherRepository2.requestLocationUpdates(context, true);
                break;
            case 15:
                // Ids 14 and 15 differ only in the boolean passed on.
                WeatherRepository2.requestLocationUpdates(context, false);
                break;
            case 16:
                RingtoneUtilsColumns.applyDefault(context);
                break;
            default:
                RingtoneUtilsColumns.resetDefault(context);
                break;
        }
    }
}
