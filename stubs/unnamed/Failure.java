/* Stand-in for kotlin.Result.Failure. */
package unnamed;

public class Failure {
}
