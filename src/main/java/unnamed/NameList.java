/*
 * Holds a growing list of names tied to a SourceRef, starting with one name.
 */
package unnamed;

import java.util.ArrayList;

public final class NameList {
    public final ArrayList names;
    public final SourceRef owner;

    public NameList(SourceRef sourceRef, String str) {
        this.names = new ArrayList();
        this.owner = sourceRef;
        this.names.add(str);
    }
}
