/* Stand-in for Firebase Messaging's token fetch runnable (kind 14): fetches the token on the
 * messaging executor and completes the source with it. */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public class FontDownloadTask implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskSource source;
    public final byte kind;

    public FontDownloadTask(FirebaseMessaging messaging, TaskSource source, byte kind) {
        this.messaging = messaging;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            this.source.setResult(this.messaging.blockingGetToken());
        } catch (RuntimeException e) {
            this.source.setException(e);
        }
    }
}
