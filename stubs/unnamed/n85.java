/* Stand-in for a library internal that CompletionCallback name; only the members they use. */
package unnamed;

public interface n85 {
    void a(Exception exception);
}
