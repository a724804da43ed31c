/* Stand-in for androidx.appcompat.widget.SearchView (SKELETON). */
package androidx.appcompat.widget;

public class SearchView extends androidx.appcompat.widget.LinearLayoutCompat {

    public SearchView(android.content.Context context) {
        super(context);
    }

    public SearchView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
