package unnamed;

import java.util.List;

/** The node tree of a widget's layout, which the profile editor scans for editable fields. */
public final class LayoutSpec {
    public final List children;

    public LayoutSpec(List children) {
        this.children = children;
    }
}
