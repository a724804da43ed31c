/* Stand-in for androidx.core.view.ViewCompat. */
package unnamed;

public class ViewInsetsCompat {
}
