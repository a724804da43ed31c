package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class IndicatorHolder {
    public long[] ends;
    public long[] starts;
    public long[] steps;

    public Object getIndicator() {
        return null;
    }
}
