/* Stand-in for the emoji font loader's callback, which DispatchRunnable (kind 20) names as LoadCallback;
 * that name is the onboarding theme load here. Only the members it calls. */
package unnamed;

public interface MetadataLoadCallback {
    void onLoaded(EmojiMetadataRepo repo);

    void onFailed(Throwable error);
}
