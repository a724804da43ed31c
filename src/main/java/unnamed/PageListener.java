package unnamed;

import java.util.List;

/** Receives a paged store list: the items gathered (null when none) and whether every page arrived. */
public interface PageListener {
    void deliver(List items, boolean complete);
}
