/* Stand-in for a library internal that SelectionTouchHandler name; only the members they use. */
package unnamed;

import kotlin.jvm.functions.Function1;

public class TextFieldState {
    public Function1 onValueChange;
}
