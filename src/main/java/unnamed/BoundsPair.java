package unnamed;

/** The text and image value snapshots together, the key that restarts the preview. */
public final class BoundsPair {
    public final Bounds first;
    public final Bounds second;

    public BoundsPair(Bounds first, Bounds second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoundsPair && ((BoundsPair) other).first.equals(this.first) && ((BoundsPair) other).second.equals(this.second);
    }

    @Override
    public int hashCode() {
        return this.first.hashCode() * 31 + this.second.hashCode();
    }
}
