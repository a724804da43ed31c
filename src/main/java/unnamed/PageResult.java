package unnamed;

import java.util.List;

/** One page of a store list: its items and whether another page follows. */
public final class PageResult {
    public final List items;
    public final boolean hasMore;

    public PageResult(List items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
}
