/* Stand-in for a library internal that ActionRunnable name; only the members they use. */
package unnamed;

public class ResultValue {
    public boolean changed;
    public Object value;
}
