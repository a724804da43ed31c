/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class AttributionEvent {
    public AttributionEvent(int i, long j, String str, String str2) {
    }
}
