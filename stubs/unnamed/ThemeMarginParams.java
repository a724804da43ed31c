/* Stand-in for android.view.ViewGroup.MarginLayoutParams helper. */
package unnamed;

public class ThemeMarginParams {
}
