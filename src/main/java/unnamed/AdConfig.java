/*
 * Parses an ad configuration JSON object once into final fields: a global enabled flag, the
 * per-format settings, an optional set of formats limited to house ads, an admob time window and
 * the list of house-ad campaigns. Missing top-level keys fall back to false, an empty object or
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig {
    public final boolean enabled;

    public final JSONObject formats;

    /**
     * Null unless admob.mode is exactly "house_only" and admob.formats is an array; an empty array
     * gives an empty set, so callers must tell null apart from empty.
     */
    public final HashSet<String> houseOnlyFormats;

    public final long fromTime;
    public final long untilTime;

    public final ArrayList<HouseAd> campaigns = new ArrayList<>();

    public AdConfig(JSONObject json) {
        this.enabled = json.optBoolean("enabled", false);

        JSONObject formatsJson = json.optJSONObject("formats");
        this.formats = formatsJson != null ? formatsJson : new JSONObject();

        JSONObject admobJson = json.optJSONObject("admob");
        HashSet<String> houseOnly = null;

        if (admobJson != null && "house_only".equals(admobJson.optString("mode"))) {
            JSONArray formatsArray = admobJson.optJSONArray("formats");

            if (formatsArray != null) {
                houseOnly = new HashSet<>();
                for (int i = 0; i < formatsArray.length(); i++) {
                    houseOnly.add(formatsArray.optString(i));
                }
            }
        }

        this.houseOnlyFormats = houseOnly;
        this.fromTime = (admobJson != null) ? HouseAds.readTime("from", admobJson) : 0L;
        this.untilTime = (admobJson != null) ? HouseAds.readTime("until", admobJson) : 0L;

        JSONArray campaignsArray = json.optJSONArray("campaigns");

        if (campaignsArray != null) {
            for (int i = 0; i < campaignsArray.length(); i++) {
                JSONObject campaignJson = campaignsArray.optJSONObject(i);
                if (campaignJson == null) continue;

                HouseAd campaign = new HouseAd(campaignJson);
                // A campaign lacking any of id, image URL or target URL is dropped without error.
                if (!campaign.id.isEmpty() && !campaign.imageUrl.isEmpty() && !campaign.targetUrl.isEmpty()) {
                    campaigns.add(campaign);
                }
            }
        }
    }

    public JSONObject getFormat(String key) {
        JSONObject format = formats.optJSONObject(key);

        // A format entry without an "enabled" key counts as disabled and yields null.
        if (format != null && format.optBoolean("enabled", false)) {
            return format;
        }

        return null;
    }
}
