/* Stand-in for com.google.firebase.FirebaseApp: the one default app. */
package unnamed;

public final class FirebaseAppHolder {
    public static final FirebaseAppHolder DEFAULT = new FirebaseAppHolder();

    public static FirebaseAppHolder getDefault() {
        return DEFAULT;
    }
}
