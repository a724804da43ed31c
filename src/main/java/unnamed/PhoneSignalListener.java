package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.talvelor.services.MAccessibilityService;

/**
 * Signal strength updates below API 31; the level is worked out on the service's worker.
 */
public final class PhoneSignalListener extends PhoneStateListener {
    public final MAccessibilityService service;

    public PhoneSignalListener(MAccessibilityService service) {
        this.service = service;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        MAccessibilityService.runInBackground(new TaskRunner(this.service, signalStrength, (byte) 26));
    }
}
