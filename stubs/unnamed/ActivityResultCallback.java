/* Stands in for androidx.activity.result.ActivityResultCallback, as the code names it. */
package unnamed;

/** Receives the result of a launched activity-result contract (a permission grant, an activity's result). */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
