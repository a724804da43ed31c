/*
 * Listens for telephony signal-strength changes and hands each reading to a background task on the
 * accessibility service. The service is held through a weak reference, so this callback doesn't
 * keep it alive, and readings that arrive after the service has been collected are dropped.
 */
package unnamed;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

import com.talvelor.services.MAccessibilityService;

import java.lang.ref.WeakReference;

public final class SignalStrengthCallback extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener {

    public final WeakReference serviceRef;

    public SignalStrengthCallback(MAccessibilityService service) {
        this.serviceRef = new WeakReference(service);
    }

    public final void onSignalStrengthsChanged(SignalStrength strength) {
        MAccessibilityService service = (MAccessibilityService) this.serviceRef.get();
        if (service != null) {
            MAccessibilityService.runInBackground(new ServiceTask(service, strength, (byte) 27));
        }
    }
}
