/* Stands in for Play Core's AppUpdateInfo, as the code names it. Play Core is not rebuilt; who
   reports an update fills these fields (with no store, none is reported). */
package unnamed;

import android.app.PendingIntent;

/** What the store says about an update: availability (2 available, 3 in progress), install status (11 downloaded), its intents, age and priority. */
public class UpdateInfo {
    public int availability;
    public int installStatus;
    public PendingIntent immediateIntent;
    public PendingIntent flexibleIntent;
    public Integer stalenessDays;
    public int priority;
}
