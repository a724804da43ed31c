package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Kind 21: once Firebase Messaging is ready the app subscribes to the ad-push topic that
 * MyFirebaseMessagingService handles. Also the window-attribute helpers the screens use.
 */
public final class Checks {
    public final byte kind;

    public Checks(byte kind) {
        this.kind = kind;
    }

    public final void onSuccess(Object result) {
        if (this.kind == 21 && result instanceof FirebaseMessaging) {
            ((FirebaseMessaging) result).subscribeToTopic("app_ads");
            Log.d("LauncherApp", "Subscribed to app_ads");
        }
    }

    /** Lets the window draw into the display cutout (mode 3 = always). */
    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        if (Build.VERSION.SDK_INT >= 28) {
            attrs.layoutInDisplayCutoutMode = mode;
        }
    }

    public static void setFitInsetsTypes(WindowManager.LayoutParams attrs, int types) {
        if (Build.VERSION.SDK_INT >= 30) {
            attrs.setFitInsetsTypes(types);
        }
    }

    /** Precondition helpers (Kotlin and Guava style) the merged code calls here. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
