package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class TextInputNode {
    public boolean enabled;
    public OffsetMapping offsetMapping;
    public SelectionController selectionManager;
    public TextFieldState state;
    public TextValue value;
}
