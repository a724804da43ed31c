/*
 * Wraps one list of log requests as a value object. Equality, hashing and the string form all go
 * by the list's contents, so two batches holding equal lists are interchangeable as map keys.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends LogRequestBase {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList arrayList) {
        this.logRequests = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBase)) {
            return false;
        }
        ArrayList arrayList = ((BatchedLogRequest) ((LogRequestBase) obj)).logRequests;
        return this.logRequests.equals(arrayList);
    }

    @Override
    public final int hashCode() {
        // Equal lists give equal list hashes, so this hash stays consistent with equals. The XOR
        // with 1000003 only mixes the value.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
