/* Stand-in for com.google.firebase.FirebaseApp. */
package unnamed;

public class FirebaseAppHolder {
}
