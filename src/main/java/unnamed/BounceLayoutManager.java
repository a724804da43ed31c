package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical layout of the lock-screen notification lists (kind 1 the lock list, kind 0 the
 * card list).
 */
public final class BounceLayoutManager extends LinearLayoutManager {
    public final Object owner;
    public final byte kind;

    public BounceLayoutManager(Object owner, byte kind) {
        super(1);
        this.owner = owner;
        this.kind = kind;
    }
}
