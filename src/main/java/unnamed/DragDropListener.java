/*
 * Listener that receives each DropEvent together with an ItemSink, plus a notice when the drag
 * ends.
 */
package unnamed;

public interface DragDropListener extends EventSource {
    void onDragEnded();

    void onEvent(DropEvent event, ItemSink sink);
}
