/* Stand-in for androidx.compose.runtime.MutableState: a value holder the screens read and write. */
package unnamed;

public final class MutableState {
    public volatile Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
