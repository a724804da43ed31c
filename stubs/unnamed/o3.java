/* Stand-in for a library internal that MenuItemImpl name; only the members they use. */
package unnamed;

public class o3 {
}
