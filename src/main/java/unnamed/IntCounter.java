package unnamed;

/** A count the preview bumps to load its bitmap again. */
public final class IntCounter {
    public int value;

    public IntCounter(int value) {
        this.value = value;
    }

    public Integer getIntValue() {
        return this.value;
    }

    public void increment() {
        this.value++;
    }
}
