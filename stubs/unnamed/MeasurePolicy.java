/* Stand-in for androidx.compose.ui.layout.MeasurePolicy (type only). */
package unnamed;

public class MeasurePolicy {
}
