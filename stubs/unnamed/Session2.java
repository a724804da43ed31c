/* Stand-in for a library internal that DispatchTask name; only the members they use. */
package unnamed;

public class Session2 {
    public Session3 client;
}
