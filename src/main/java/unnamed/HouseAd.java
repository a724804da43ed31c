/*
 * Reads one campaign object through the opt getters, so a missing key yields a default instead of
 * an exception: empty text for strings and 0 for the rating and downloads.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One house ad campaign of the ad config ("campaigns"): what it shows and where a tap goes. */
public final class HouseAd {
    public final String id;
    public final String imageUrl;
    public final String targetUrl;
    public final String iconUrl;
    public final String bannerUrl;
    public final String title;
    public final String subtitle;
    /** Null when the campaign names no button text (the default label is used). */
    public final String buttonText;
    public final List<String> dialogImages = new ArrayList<>();
    public final double rating;
    public final long downloads;

    public HouseAd(JSONObject json) {
        this.id = json.optString("id", "");
        this.imageUrl = json.optString("imageUrl", "");
        this.targetUrl = json.optString("targetUrl", "");
        // The icon and banner fall back to imageUrl when their own keys are absent, so imageUrl
        // has to be read first.
        this.iconUrl = json.optString("iconUrl", this.imageUrl);
        this.bannerUrl = json.optString("bannerUrl", this.imageUrl);
        this.title = json.optString("title", "");
        this.subtitle = json.optString("subtitle", "");
        // has() tells an absent key from a present one, so an empty string under the key is kept
        // as the button text rather than becoming null.
        this.buttonText = json.has("buttonText") ? json.optString("buttonText") : null;
        JSONArray images = json.optJSONArray("dialogImages");
        if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                // Empty entries are skipped, so an array such as ["a", "", "b"] keeps two images;
                // without the array the list stays empty.
                String image = images.optString(i, "");
                if (!image.isEmpty()) {
                    this.dialogImages.add(image);
                }
            }
        }
        this.rating = json.optDouble("rating", 0.0d);
        this.downloads = json.optLong("downloads", 0L);
    }
}
