/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class a93 extends ke2 {
    public a93 J;
}
