/*
 * Implements Finishable with an empty finish, so calling it has no effect.
 */
package unnamed;

public final class NoOpFinishable implements Finishable {
    @Override // unnamed.Finishable
    public final void finish() {
    }
}
