package unnamed;

import java.util.Map;

/** On/off states of toggle widgets (flashlight, wifi ...) by key, read once per repaint batch. */
public final class ToggleState {
    public final Map states;
    /** The on/off of a single toggle when the state stands for one. */
    public volatile boolean enabled;
    public final boolean airplaneOn;
    public final boolean locationOn;
    public final boolean dataOn;
    public final boolean dndOn;
    public final boolean wifiOn;
    public final boolean bluetoothOn;
    public final boolean rotationOn;
    public final boolean flashlightOn;

    public ToggleState(Map states) {
        this.states = states;
        this.airplaneOn = isOn("airplane");
        this.locationOn = isOn("location");
        this.dataOn = isOn("data");
        this.dndOn = isOn("dnd");
        this.wifiOn = isOn("wifi");
        this.bluetoothOn = isOn("bluetooth");
        this.rotationOn = isOn("rotation");
        this.flashlightOn = isOn("flashlight");
    }

    public boolean isOn(String key) {
        Object value = this.states.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
