/* Stand-in for a library internal that ServiceHost name; only the members they use. */
package unnamed;

public class PackageUtil {
    public static Object alternateName(AppInfo appInfo) {
        return null;
    }
}
