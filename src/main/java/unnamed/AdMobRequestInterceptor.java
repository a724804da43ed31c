/*
 * Sends a network request through an alternate asset path when its URL matches a configured
 * pattern, and otherwise through the inherited network. createQueue wires an interceptor and a
 * disk cache into a y04 queue and starts it; the queue then calls performRequest for each request.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class AdMobRequestInterceptor extends BaseNetwork{
    public final Context context;

    public AdMobRequestInterceptor(Context context, BufferPool bufferPool) {
        super(bufferPool);
        this.context = context;
    }

    public static y04 createQueue(Context context) {
        BufferPool bufferPool = new BufferPool((byte) 25);

        AdMobRequestInterceptor requestInterceptor = new AdMobRequestInterceptor(context, bufferPool);

        // The disk cache lives in its own subdirectory of the app cache directory.
        y04 queue = new y04(new DiskCache(new File(new File(context.getCacheDir(), "admob_volley").getPath())), requestInterceptor);

        queue.start();
        return queue;
    }

    @Override
    public final oa6 performRequest(NetworkRequest request) {
        oa6 response;
        String gmsAssetUrl;

        if (request.skipAssetLookup) {
            gmsAssetUrl = null;
        } else {
            String url = request.url;

            FlagKey flagKey = Flags.ASSET_PATTERN_KEY;
            FlagConfig flagConfig =FlagConfig.flags;
            // The regex comes from the shared flag values; Pattern.matches requires it to match
            // the whole URL, not just part of it.
            String assetPattern = (String) flagConfig.values.get(flagKey);

            String matchedUrl;

            matchedUrl = Pattern.matches(assetPattern, url) ? (String) url : null;

            gmsAssetUrl = matchedUrl;
        }
        
        if (gmsAssetUrl != null) {
            PolicyType policyType = ModuleRegistry.registry.policy;
            AvailabilityChecker instance = AvailabilityChecker.instance;
            Context context = this.context;
            // The asset path is tried only when the availability check returns 0; otherwise
            // response stays null.
            if (instance.checkAvailability(context, 13400000) == 0) {
                GmsAssetNetwork googlePlayServiceNetwork = new GmsAssetNetwork(context);
                response = googlePlayServiceNetwork.performRequest(request);
                if (response != null) {
                    AppLogger.info("Got gmscore asset response: " + gmsAssetUrl);
                } else {
                    AppLogger.info("Failed to get gmscore asset response: " + gmsAssetUrl);
                }
            } else {
                response = null;
            }
            // A null response, whether from a failed check or from the asset network, falls
            // through to the inherited network, so a matched URL is still served.
            if (response != null) {
                return response;
            }
        }
        return super.performRequest(request);
    }
}
