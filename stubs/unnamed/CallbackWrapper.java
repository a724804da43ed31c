/* Stand-in for a library internal that RatingHolder name; only the members they use. */
package unnamed;

public class CallbackWrapper {
    public CallbackWrapper(UpdateCallback updateCallback) {
    }
}
