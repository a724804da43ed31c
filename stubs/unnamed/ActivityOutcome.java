/* Stands in for androidx.activity.result.ActivityResult, as the code names it. */
package unnamed;

import android.content.Intent;

/** A finished activity's result code and data. */
public final class ActivityOutcome {
    public final int resultCode;
    public final Intent data;

    public ActivityOutcome(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
