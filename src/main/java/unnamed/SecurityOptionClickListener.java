/*
 * A click listener that opens one of two screens from the security options activity: mode 0 starts
 * OldPasswordSilky, and any other mode starts OldPatternSilky. Both intents are built from the
 * activity's base context and carry the boolean extra "my_boolean_key" set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.talvelor.activites.OldPasswordSilky;
import com.talvelor.activites.OldPatternSilky;
import com.talvelor.activites.SecurityOptionsActivity;

public final class SecurityOptionClickListener implements View.OnClickListener {
    public final byte mode;
    public final SecurityOptionsActivity activity;

    public SecurityOptionClickListener(SecurityOptionsActivity securityOptionsActivity, byte b) {
        this.mode = b;
        this.activity = securityOptionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                boolean z = SecurityOptionsActivity.resultPending;
                Intent intent = new Intent(this.activity.getBaseContext(), OldPasswordSilky.class);
                intent.putExtra("my_boolean_key", true);
                this.activity.startActivity(intent);
                return;
            // Every mode other than 0, including negative bytes, lands here, so only 0 picks the
            // password screen.
            default:
                boolean z2 = SecurityOptionsActivity.resultPending;
                Intent intent2 = new Intent(this.activity.getBaseContext(), OldPatternSilky.class);
                intent2.putExtra("my_boolean_key", true);
                this.activity.startActivity(intent2);
                return;
        }
    }
}
