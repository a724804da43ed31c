/* Stand-in for a library internal that CommonUtils name; only the members they use. */
package unnamed;

public class NodeCoordinator extends ke2 {
    /** Layout info of this coordinator's node; EMPTY until one is set. */
    public LayoutInfo info;
    public boolean attached = true;

    public Object resolve() {
        return this.info != null ? this.info : LayoutInfo.EMPTY;
    }

    public void detach() {
        this.attached = false;
    }
}
