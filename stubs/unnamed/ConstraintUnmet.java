/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class ConstraintUnmet extends ConstraintState {
    public ConstraintUnmet(Object obj) {
    }
}
