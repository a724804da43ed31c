/*
 * Applies a remote config map to LabSettings, with the kind byte choosing the key. Kind 0 reads
 * "gesture" and every other kind reads "test_mode_enabled". A missing or empty value leaves the
 * settings unchanged.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class RemoteConfigListener implements ConfigListener {
    public final byte kind;
    public final LabSettings settings;

    public RemoteConfigListener(LabSettings settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final void onConfigUpdate(HashMap configs) {
        byte b = this.kind;
        LabSettings target = this.settings;
        switch (b) {
            case 0:
                String gesture = (String) configs.get("gesture");
                if (!TextUtils.isEmpty(gesture)) {
                    // "shake" and "flick" map to their gesture types. Any other non-empty value,
                    // such as "tilt", sets NONE. Each call passes true as the second argument.
                    if (gesture.equals("shake")) {
                        target.setGesture(GestureType.SHAKE, true);
                    } else if (gesture.equals("flick")) {
                        target.setGesture(GestureType.FLICK, true);
                    } else {
                        target.setGesture(GestureType.NONE, true);
                    }
                }
                break;
            default:
                String testMode = (String) configs.get("test_mode_enabled");
                if (!TextUtils.isEmpty(testMode)) {
                    // Only the exact string "true" enables test mode. Values such as "TRUE" or "1"
                    // disable it.
                    target.setTestMode(testMode.equals("true"));
                }
                break;
        }
    }
}
