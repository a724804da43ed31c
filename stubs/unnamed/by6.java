/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class by6 {
    public Object o;
    public Object p;
}
