/* Stand-in for a library internal that CommonUtils2 name; only the members they use. */
package unnamed;

public class gy1 {
    public Object a;
    public Object b;
    public Object c;
}
