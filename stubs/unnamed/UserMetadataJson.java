/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

import org.json.JSONObject;

public class UserMetadataJson extends JSONObject {
}
