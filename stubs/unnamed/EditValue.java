/* Stand-in for a library internal that ContinuationAdapter name; only the members they use. */
package unnamed;

public class EditValue {
    public EditValue(String str, long j, Object obj) {
    }
}
