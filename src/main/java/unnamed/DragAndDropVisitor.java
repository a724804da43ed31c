/*
 * Tree visitor with two modes picked by constructor. Kind 0 clears currentTarget on each attached
 * DragDropTargetNode at the start of a drag session and skips detached subtrees. Kind 1 stops the
 * walk at the first DropTargetNode that has a target and sets the shared BooleanHolder to false.
 */
package unnamed;

public final class DragAndDropVisitor implements NodeKey {
    public final byte kind;

    public final BooleanHolder found;

    /**
     * The DragHelper and targetNode arguments are not stored; only the holder is kept.
     */
    public DragAndDropVisitor(DragHelper dragHelper, DragDropTargetNode targetNode, BooleanHolder holder) {
        kind = (byte) 0;
        this.found = holder;
    }

    @Override
    public final Object visit(Object objC) {
        byte b8 = this.kind;

        TraversalAction action = TraversalAction.ContinueTraversal;
        BooleanHolder holder = this.found;
        switch (b8) {
            case 0:
                DragDropTargetNode session = (DragDropTargetNode) objC;
                if (!session.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    // A leftover currentTarget is reported through ErrorChecks and then cleared
                    // regardless.
                    if (session.currentTarget != null) {
                        ErrorChecks.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    session.currentTarget = null;
                    holder.value = holder.value;
                }
                return action;
            default:
                DropTargetNode it = (DropTargetNode) objC;
                action = TraversalAction.ContinueTraversal;
                // Example: if the second node visited has hasTarget set, the holder becomes false
                // and CancelTraversal ends the walk at that node.
                if (it.hasTarget) {
                    holder.value = false;
                    action = TraversalAction.CancelTraversal;
                }
                return action;
        }
    }

    public DragAndDropVisitor(BooleanHolder holder) {
        this.kind = (byte) 1;
        this.found = holder;
    }
}
