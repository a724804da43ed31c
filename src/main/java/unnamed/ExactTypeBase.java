/*
 * Narrows BaseOptions equality so the other object must also be an ExactTypeBase before the
 * inherited comparison runs.
 */
package unnamed;

public class ExactTypeBase extends BaseOptions {
    @Override
    public final boolean equals(Object other) {
        return other instanceof ExactTypeBase && super.equals(other);
    }
}
