/*
 * Runnable that carries one status-bar update into the accessibility service; the value field
 * holds the carrier name for kind 1 and a SignalStrength otherwise.
 */
package unnamed;

import android.telephony.SignalStrength;
import android.view.View;
import android.widget.TextView;

import com.talvelor.services.MAccessibilityService;
import com.silky.studio.os13.lock.R;

/**
 * Status-bar work of the service: kind 1 shows the carrier name (main thread), kind 27 reads a
 * new signal strength (worker thread).
 */
public final class ServiceTask implements Runnable {
    public final MAccessibilityService service;
    public final Object value;
    public final byte kind;

    public ServiceTask(MAccessibilityService service, Object value, byte kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            // Both network label ids are set in every top bar the service returns, and views that
            // are not TextViews are passed over.
            for (int id : new int[]{R.id.network_tv, R.id.network_tv_2}) {
                for (View v : this.service.findTopbarViews(id)) {
                    if (v instanceof TextView) ((TextView) v).setText((String) this.value);
                }
            }
            return;
        }
        // Any kind other than 1 reaches this line.
        this.service.updateSignalLevel((SignalStrength) this.value);
    }
}
