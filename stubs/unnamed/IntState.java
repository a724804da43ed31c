/* Stand-in for Compose's mutable int state (mutableIntStateOf): an int value read and replaced from any thread. */
package unnamed;

public final class IntState {
    private volatile int value;

    public IntState(int value) {
        this.value = value;
    }

    public int get() {
        return this.value;
    }

    public void set(int value) {
        this.value = value;
    }
}
