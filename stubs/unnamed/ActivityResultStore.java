/* Stand-in for a library internal that IndexedTaskRunnable name; only the members they use. */
package unnamed;

public class ActivityResultStore extends ResultRegistry {
}
