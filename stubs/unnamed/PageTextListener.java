/* Stand-in for a library internal that TaskRunnable2 name; only the members they use. */
package unnamed;

public class PageTextListener {
}
