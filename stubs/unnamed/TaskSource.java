/* Stand-in for com.google.android.gms.tasks.TaskCompletionSource. */
package unnamed;

public class TaskSource {
}
