/* Stand-in for the work library's operation result (TaskRunner2 kind 7 completes it once). */
package unnamed;

public class OperationFuture {
    public SuccessState state;
    public Throwable error;

    public void onSuccess(SuccessState state) {
        this.state = state;
    }

    public void onError(Throwable error) {
        this.error = error;
    }
}
