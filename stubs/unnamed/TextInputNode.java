/* Stand-in for a library internal that ContinuationAdapter, LocalToScreenFunction name; only the members they use. */
package unnamed;

public class TextInputNode {
    public boolean enabled;
    public OffsetMapping offsetMapping;
    public SelectionController selectionManager;
    public TextFieldState state;
    public TextValue value;
}
