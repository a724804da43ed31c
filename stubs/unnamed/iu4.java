/* Stand-in for a CursorAdapter subclass whose content observer requeries its cursor. */
package unnamed;

public class iu4 extends tn0 {
}
