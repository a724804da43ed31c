/* Stand-in for com.google.android.gms.tasks.Task. */
package unnamed;

public class Deferred {
}
