/* Stand-in for a library internal that SpinnerSelectionListener name; only the members they use. */
package unnamed;

public class PopupListWindow {
    public SelectableView dropDownList;
}
