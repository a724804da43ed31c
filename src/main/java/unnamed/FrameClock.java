package unnamed;

import java.util.Locale;

/**
 * Where the day cycle stands at one frame: the weights of the four parts of the day (0 dawn,
 * 1 day, 2 dusk, 3 night) and of the six weathers (0 clear, 1 cloudy, 2 rain, 3 snow, 4 fog,
 * 5 storm), each summing to 1, and the progress of the sun and the moon over the sky.
 */
public final class FrameClock {
    public final float[] phases = new float[4];
    public final float[] weathers = new float[6];
    /** 0..1 from sunrise to sunset, -1 at night. */
    public float dayProgress = -1f;
    /** 0..1 from sunset to sunrise, -1 by day. */
    public float nightProgress = -1f;
    /** Phase of the moon, 0 new, 0.5 full. */
    public float moonPhase;
    public boolean weatherChanging;
    public boolean weatherFading;

    /** Changes only when a weight moves by a visible step, so caches keyed on it stay put. */
    public final String key() {
        StringBuilder builder = new StringBuilder();
        for (float phase : this.phases) {
            builder.append(Math.round(phase * 50f)).append(',');
        }
        builder.append('|');
        for (float weather : this.weathers) {
            builder.append(Math.round(weather * 50f)).append(',');
        }
        builder.append('|').append(String.format(Locale.ROOT, "%.2f", this.dayProgress));
        builder.append('|').append(String.format(Locale.ROOT, "%.2f", this.nightProgress));
        return builder.toString();
    }
}
