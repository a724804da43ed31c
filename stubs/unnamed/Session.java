/* Stand-in for the library session that TaskRunnable2 kind 19 hands a key event to; a plain type,
 * as nothing in the build starts that kind. */
package unnamed;

public class Session {
}
