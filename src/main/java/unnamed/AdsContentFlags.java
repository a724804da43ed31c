/*
 * Declares six flag handles, each built once in the static block from a string key and a default:
 * sn6.a takes the boolean for content fetching, and sn6.b takes the long values for the other
 * five.
 */
package unnamed;

public abstract class AdsContentFlags {
    public static final sn6 contentAgeWeight;
    public static final sn6 contentLengthWeight;
    public static final sn6 enableContentFetching;
    public static final sn6 fingerprintNumber;
    public static final sn6 minContentLen;
    public static final sn6 sleepSec;
    
    static {
        // Assignment order here differs from declaration order. That is harmless, because each
        // handle depends only on its own key and default.
        contentAgeWeight = sn6.b("gads:content_age_weight", 1L);
        enableContentFetching = sn6.a("gads:enable_content_fetching", true);
        fingerprintNumber = sn6.b("gads:fingerprint_number", 10L);
        contentLengthWeight = sn6.b("gads:content_length_weight", 1L);
        minContentLen = sn6.b("gads:min_content_len", 11L);
        sleepSec = sn6.b("gads:sleep_sec", 10L);
    }
}
