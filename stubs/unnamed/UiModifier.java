/* Stand-in for androidx.compose.ui.Modifier as a composed modifier is typed (type only). */
package unnamed;

public class UiModifier extends Modifier {
}
