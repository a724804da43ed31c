package unnamed;

/** A count the group-slots screen bumps to show its slots again after a pick. */
public final class Counter {
    public int value;
    public Runnable onChange;

    public Counter(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
        if (this.onChange != null) {
            this.onChange.run();
        }
    }

    public void increment() {
        this.value++;
        if (this.onChange != null) {
            this.onChange.run();
        }
    }
}
