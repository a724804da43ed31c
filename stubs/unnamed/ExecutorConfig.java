/* Stand-in for a library internal that ExecutorLauncher name; only the members they use. */
package unnamed;

public class ExecutorConfig {
}
