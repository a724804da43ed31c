/* Stand-in for androidx.compose.ui.input.pointer.PointerInputEventHandler (SKELETON). */
package androidx.compose.ui.input.pointer;

public interface PointerInputEventHandler {
}
