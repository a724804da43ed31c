/* Stand-in for androidx.activity.result.PickVisualMediaRequest (built field by field): which media to pick. */
package unnamed;

public final class PickRequest {
    public Object mediaType = ImageOnly.INSTANCE;
    public Object callback;
}
