/* Stand-in for androidx.compose.ui.Modifier (type only: the editor's views are plain Android views). */
package unnamed;

public class Modifier {

    /** This modifier followed by another element (type only). */
    public Modifier then(Object other) {
        return this;
    }
}
