/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class ConstraintController {
    public boolean isConstrained(Object obj) {
        return false;
    }

    public String reason() {
        return null;
    }
}
