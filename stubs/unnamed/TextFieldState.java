package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextFieldState {
    public Function1 onValueChange;
}
