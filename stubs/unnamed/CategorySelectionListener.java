/* Stands in for the category strip adapter's selection listener (CategoryAdapter), as the code names it. */
package unnamed;

/** Told which category chip was picked. */
public interface CategorySelectionListener {
    void onCategorySelected(int index, String name);
}
