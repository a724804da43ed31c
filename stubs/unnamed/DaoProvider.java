/* Stand-in for a composable's callback parameter (type only). */
package unnamed;

public class DaoProvider {
}
