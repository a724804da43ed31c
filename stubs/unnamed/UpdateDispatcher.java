/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class UpdateDispatcher {
    public void dispatch(CallbackWrapper callbackWrapper, int i, int i2) {
    }
}
