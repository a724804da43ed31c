/* Stand-in for Dagger-like lazy provider of Play Core. */
package unnamed;

public class LazyProvider {
}
