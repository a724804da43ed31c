/* Stand-in for a library internal that AssignmentsEncoder, RolloutsState name; only the members they use. */
package unnamed;

public class Assignments {
}
