/* Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler: the type of a pointer-input handler. */
package androidx.compose.ui.input.pointer;


public interface PointerInputEventHandler {
}
