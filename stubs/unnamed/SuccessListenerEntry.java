/* Stand-in for com.google.android.gms.tasks success listener entry. */
package unnamed;

public class SuccessListenerEntry {
}
