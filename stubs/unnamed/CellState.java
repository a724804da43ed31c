/* Stand-in for a library internal that AnimatorUpdateHandler name; only the members they use. */
package unnamed;

public class CellState {
    public Object animatedValue;
}
