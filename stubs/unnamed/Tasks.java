/* Stand-in for com.google.android.gms.tasks.Tasks. */
package unnamed;

public class Tasks {
}
