package unnamed;

import java.util.List;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class RegistrationOwner {
    public List registrations;
}
