/*
 * Completion listener for the review request: when the request task succeeds, the review flow is
 * launched over the Home activity with the task's result.
 */
package unnamed;

import com.talvelor.activites.HomeActivity;

/** Kind 8: once Play granted the review flow, Home launches it. */
public final class ResultHandler implements Deferred.Listener {
    public final HomeActivity activity;
    public final ReviewClient client;
    public final byte kind;

    public ResultHandler(HomeActivity activity, ReviewClient client, byte kind) {
        this.activity = activity;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Deferred task) {
        // A failed request or a finishing activity ends quietly, with no flow shown.
        if (task.isSuccessful() && !this.activity.isFinishing()) {
            this.client.launchReviewFlow(this.activity, task.getResult());
        }
    }
}
