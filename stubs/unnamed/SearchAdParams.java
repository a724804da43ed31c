/* Stand-in for the ads SDK's search-ad request parameters that MultiModeTask turns into a URL
 * (not the app's AdRequestParams). */
package unnamed;

import java.util.TreeMap;

public class SearchAdParams {
    public String query;
    public String pubId;
    public String mappver;
    public final TreeMap<String, String> extras = new TreeMap<>();
}
