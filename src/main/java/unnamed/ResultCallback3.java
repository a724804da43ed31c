/*
 * Callback with separate hooks for cancellation, completion and a delivered result.
 */
package unnamed;

public interface ResultCallback3 {
    void onCancel();

    void onComplete();

    void onResult(ResultData resultData);
}
