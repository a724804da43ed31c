/* Stand-in for androidx.appcompat.app.AppCompatDelegate serial executor. */
package unnamed;

public class DelegateQueue {
}
