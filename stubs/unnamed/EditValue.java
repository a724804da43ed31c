package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class EditValue {
    public EditValue() {
    }

    public EditValue(String str, long j, Object obj) {
    }
}
