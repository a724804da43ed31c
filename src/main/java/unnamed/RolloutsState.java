/*
 * Value holder for a list of rollout assignments whose equals, hashCode and toString depend only
 * on that list. The four public Object fields are mutable extras outside that identity.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends Assignments {
    public final List rolloutAssignments;
    /** The session's rollout store, its executors, its writer and session id, when it stands as the listener's metadata. */
    public Object rollouts;
    public Object executors;
    public Object writer;
    public Object sessionId;

    public RolloutsState(List list) {
        this.rolloutAssignments = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Assignments) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, so the result is 1 ^ 1000003 = 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
