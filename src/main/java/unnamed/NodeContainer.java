/*
 * Box node in a tree that holds a list of LeafBox children, a list of nested NodeContainer
 * children and a timestamp, where each child carries an int type. findLeaf and findContainer scan
 * their list in order and return the first child with a matching type. toString prints this node's
 * type name followed by both child lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class NodeContainer extends BoxNode {

    public final ArrayList containers;

    public final ArrayList leaves;

    public final long timestamp;

    public NodeContainer(int type, long timestamp) {
        super(type);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    public final LeafBox findLeaf(int type) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            LeafBox leaf = (LeafBox) arrayList.get(i);
            // When several leaves share a type, the earliest one added wins; if none match, the
            // result is null.
            if (leaf.type == type) {
                return leaf;
            }
        }
        return null;
    }

    public final NodeContainer findContainer(int type) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            NodeContainer nodeContainer = (NodeContainer) arrayList.get(i);
            if (nodeContainer.type == type) {
                return nodeContainer;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        String typeName = BoxNode.typeToString(this.type);
        String string = Arrays.toString(this.leaves.toArray());
        String string2 = Arrays.toString(this.containers.toArray());
        // The capacity adds 9 and 13, the lengths of " leaves: " and " containers: ", so with
        // empty lists the text ends in " leaves: [] containers: []".
        StringBuilder sb = new StringBuilder(String.valueOf(typeName).length() + 9 + string.length() + 13 + string2.length());
        MathUtil.appendAll(sb, typeName, " leaves: ", string, " containers: ");
        sb.append(string2);
        return sb.toString();
    }
}
