/*
 * Applies one of two actions to each CallbackTarget passed to accept. The one-argument constructor
 * sets mode 0, which calls reset, and the two-argument constructor sets mode 1, which calls flush.
 */
package unnamed;

public final class CallbackDispatcher implements Acceptor {

    public final byte mode;
    public final CallbackOwner owner;

    public CallbackDispatcher(CallbackOwner owner) {
        mode = 0;
        this.owner = owner;
    }

    /**
     * The variant value is never read; calling this constructor is what selects mode 1.
     */
    public CallbackDispatcher(CallbackOwner owner, int variant) {
        mode = 1;
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) {
        CallbackTarget target = (CallbackTarget) obj;
        switch (mode) {
            case 0:
                target.reset();
                break;
            default:
                target.flush();
                break;
        }
    }
}
