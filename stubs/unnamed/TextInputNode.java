package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextInputNode {
    public boolean enabled;
    public Object offsetMapping;
    public SelectionController selectionManager;
    public Object state;
    public Object value;
}
