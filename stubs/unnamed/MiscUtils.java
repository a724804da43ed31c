/* Stand-in for misc library helpers. */
package unnamed;

public class MiscUtils {
}
