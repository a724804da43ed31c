/* Stand-in for a library internal that CompletionCallback name; only the members they use. */
package unnamed;

public class ly4 {
    public void c(Exception exception) {
    }

    public void d(vn vn) {
    }
}
