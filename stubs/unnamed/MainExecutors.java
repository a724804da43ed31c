/* Stand-in for com.google.android.gms.tasks.TaskExecutors. */
package unnamed;

public class MainExecutors {
}
