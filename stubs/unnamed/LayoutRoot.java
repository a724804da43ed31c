/* Stand-in for kotlinx.coroutines.BuildersKt (launch). */
package unnamed;

public class LayoutRoot {
}
