package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class DependencyCycleException extends RuntimeException {
    public DependencyCycleException() {
    }

    public DependencyCycleException(String str) {
    }
}
