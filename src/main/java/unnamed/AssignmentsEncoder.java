/*
 * Writes an Assignments value to a ValueWriter as its rolloutAssignments list under the
 * "assignments" key. INSTANCE is a shared, stateless encoder.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Encoder {
    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();
    public static final FieldName ASSIGNMENTS_KEY = FieldName.of("assignments");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts throw ClassCastException unless the arguments are an AssignmentsImpl and a
        // ValueWriter.
        List list = ((AssignmentsImpl) ((Assignments) obj)).rolloutAssignments;
        ((ValueWriter) obj2).add(ASSIGNMENTS_KEY, list);
    }
}
