/*
 * Supplies a list of items, the current entry and an enabled flag.
 */
package unnamed;

import java.util.List;

public interface DataSource
{
    List getItems();
    
    ListEntry getCurrentItem();
    
    boolean isEnabled();
}
