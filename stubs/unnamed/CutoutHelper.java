/* Stand-in for androidx.core display cutout helper. */
package unnamed;

public class CutoutHelper {
}
