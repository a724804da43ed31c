/* Stand-in for a library internal that ContentNode, DragDropListener, OutlineFactory, PlayerCallback and others name; only the members they use. */
package unnamed;

public interface EventSource {
}
