/* Stand-in for a library internal that TaskRunner name; only the members they use. */
package unnamed;

public class StateSink {
    public void send(ConstraintState constraintState) {
    }
}
