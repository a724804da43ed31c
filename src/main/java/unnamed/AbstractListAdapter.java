/*
 * Abstract base that hands its item list straight to ListWrapper's constructor.
 */
package unnamed;

import java.util.List;

public abstract class AbstractListAdapter extends ListWrapper {
    public AbstractListAdapter(List items) {
        super(items);
    }
}
