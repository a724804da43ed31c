package unnamed;

import android.util.Log;

/**
 * Answers that only need noting: kind 10 the notification permission asked on the language
 * screen, kind 6 the result of Play's update screen, kind 11 the messaging token fetch.
 */
public final class ErrorReporter implements ActivityResultCallback, Deferred.Listener {
    public final byte type;

    public ErrorReporter(byte type) {
        this.type = type;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (this.type == 6 && result instanceof ActivityOutcome && ((ActivityOutcome) result).resultCode != android.app.Activity.RESULT_OK) {
            Log.d("InAppUpdate", "update flow ended with " + ((ActivityOutcome) result).resultCode);
        } else if (this.type == 10) {
            Log.d("Language", "notification permission granted: " + result);
        }
    }

    @Override
    public final void onComplete(Deferred task) {
        if (task.isSuccessful()) {
            Log.d("LauncherApp", "FCM token: " + task.getResult());
        } else {
            Log.w("LauncherApp", "Fetching FCM registration token failed", task.getException());
        }
    }

    /** Kotlin's error(): an IllegalStateException with the message. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void noBranchMatched() {
        throw new IllegalStateException("No branch matched");
    }
}
