package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class ConstraintController {
    public boolean isConstrained(Object obj) {
        return false;
    }

    public String reason() {
        return null;
    }
}
