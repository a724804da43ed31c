/*
 * Mutable data holder with value equality over title, url and items.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ListingData {
    public String title;
    public String url;
    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Also returns false for null, so every field comparison after it runs on a real
        // ListingData.
        if (!(obj instanceof ListingData)) return false;
        ListingData other = (ListingData) obj;
        return Objects.equals(this.title, other.title) &&
               Objects.equals(this.url, other.url) &&
               Objects.equals(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields as equals, so equal objects hash the same, including when
        // fields are null.
        return Objects.hash(this.title, this.url, this.items);
    }
}
