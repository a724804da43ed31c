package unnamed;

import android.content.Context;

/** The pending pin seen from the configure screen, which binds it when the launcher places the widget itself. */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    public static BindingRecord pendingBinding(Context context) {
        PinRequest pin = WidgetPins.readPending(context);
        if (pin == null) {
            return null;
        }
        return new BindingRecord(pin.widgetKey, pin.version, pin.providerClass, pin.knownIds, pin.fit);
    }

    public static void clearPending(Context context) {
        WidgetPins.clearPending(context);
    }
}
