/* Stand-in for a library internal that ClickHandler, LockUtils name; only the members they use. */
package unnamed;

public class yc6 {
}
