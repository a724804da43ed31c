/*
 * Node element that carries one click callback: create builds a CallbackNode holding it, and
 * update rewrites the callback of an existing node, both also setting the same fixed packedValue.
 */
package unnamed;

final class BoundFactory extends NodeElement
{
    public final ClickCallback value;
    
    @Override
    public final void update(final ElementNode node) {
        // The cast assumes the node was made by create; a node of any other type throws
        // ClassCastException here.
        final CallbackNode callbackNode = (CallbackNode)node;
        callbackNode.callback = this.value;
        callbackNode.packedValue = -9223372034707292160L;
    }
    
    public BoundFactory(final ClickCallback value) {
        this.value = value;
    }
    
    @Override
    public final ElementNode create() {
        final CallbackNode callbackNode = new CallbackNode();
        callbackNode.callback = this.value;
        callbackNode.packedValue = -9223372034707292160L;
        return callbackNode;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // The callback is compared by reference, so two factories are equal only when they wrap
        // the very same callback instance.
        return this == o || (o instanceof BoundFactory && this.value == ((BoundFactory)o).value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
