package unnamed;

import java.util.Map;

/** On/off states of toggle widgets (flashlight, wifi ...) by key, read once per repaint batch. */
public final class ToggleState {
    public final Map states;
    /** The on/off of a single toggle when the state stands for one. */
    public volatile boolean enabled;

    public ToggleState(Map states) {
        this.states = states;
    }

    public boolean isOn(String key) {
        Object value = this.states.get(key);
        return value instanceof Boolean && (Boolean) value;
    }
}
