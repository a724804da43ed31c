package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class IndicatorHolder {
    public Object ends;
    public Object starts;
    public Object steps;

    public Object getIndicator() {
        return null;
    }
}
