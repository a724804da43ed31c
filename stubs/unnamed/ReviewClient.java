/* Stand-in for Play Core's ReviewManager: the flow is granted at once and its launch ends at once,
 * without showing anything (no Play review dialog exists here). */
package unnamed;

import android.app.Activity;

public class ReviewClient {
    public final ReviewConnection connection;

    public ReviewClient(ReviewConnection connection) {
        this.connection = connection;
    }

    /** Completes with the review-flow token the launch takes. */
    public Deferred requestReviewFlow() {
        return Tasks.completed(this.connection.context.getPackageName());
    }

    public Deferred launchReviewFlow(Activity activity, Object reviewInfo) {
        return Tasks.completed(null);
    }
}
