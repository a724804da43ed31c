/*
 * Reacts to an update-info result for an update helper by starting an immediate update (mode 1), a
 * flexible update (mode 0), or the downloaded callback. The type byte picks one of two policies.
 * Both do nothing unless the host is active, and both call onDownloaded for install status 11.
 * Type 0 starts an immediate update whenever availability is 3. Other types act only when
 * availability is 2, choosing by priority, staleness and which intents exist, and limit flexible
 * offers with a timestamp kept in shared preferences.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.SharedPreferences;

import com.talvelor.activites.HomeActivity;

public final class InAppUpdateListener {
    public final byte type;
    public final UpdateHelper host;

    public InAppUpdateListener(UpdateHelper host, byte type) {
        this.type = type;
        this.host = host;
    }

    public final void onStateUpdate(Object stateObj) {
        byte t = this.type;
        UpdateHelper host = this.host;
        UpdateInfo info = (UpdateInfo) stateObj;
        switch (t) {
            case 0:
            {
                if (!host.isActive()) {
                    break;
                }
                // Availability is checked before install status, so availability 3 starts an
                // update even when install status is 11.
                if (info.availability == 3) {
                    host.startUpdate(info, 1);
                } else if (info.installStatus == 11) {
                    host.onDownloaded();
                }
                break;
            }
            default:
            {
                if (!host.isActive()) {
                    break;
                }
                int i = info.installStatus;
                PendingIntent pendingIntent = info.immediateIntent;
                if (i == 11) {
                    host.onDownloaded();
                } else {
                    if (info.availability == 2) {
                        Integer num = info.stalenessDays;
                        // An immediate update is chosen when an immediate intent exists and either
                        // priority is at least 4 or staleness is 7 days or more. For example,
                        // priority 2 with staleness 10 goes immediate when the intent exists.
                        // Otherwise a flexible update is preferred, and immediate is used only as
                        // a fallback when there is no flexible intent.
                        if ((info.priority < 4 && (num == null || num.intValue() < 7)) || pendingIntent == null) {
                            PendingIntent flexibleIntent = info.flexibleIntent;
                            if (flexibleIntent != null) {
                                HomeActivity homeActivity = (HomeActivity) host.activity;
                                SharedPreferences prefs = homeActivity.getSharedPreferences("in_app_update", 0);
                                // A missing key reads as 0, so the first flexible offer always
                                // passes the check. The new time is saved before the update
                                // starts, so another offer within 86,400,000 ms is skipped without
                                // any callback.
                                long lastTime = prefs.getLong("last_flexible_prompt", 0L);
                                // offer a flexible update at most once a day
                                if (System.currentTimeMillis() - lastTime >= 24 * 60 * 60 * 1000L) {
                                    prefs.edit().putLong("last_flexible_prompt", System.currentTimeMillis()).apply();
                                    host.startUpdate(info, 0);
                                }
                            } else if (pendingIntent != null) {
                                host.startUpdate(info, 1);
                            }
                        } else {
                            host.startUpdate(info, 1);
                        }
                    }
                }
                break;
            }
        }
    }
}
