/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class AbstractResultFuture {
    public void set(Object obj) {
    }

    public void setException(Exception exception) {
    }
}
