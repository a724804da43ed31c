package unnamed;

import android.os.Bundle;

/**
 * Task whose {@code kind} selects which owner callback it stands for; each kind only requires
 * the holder's owner to be present.
 */
public final class CallbackTask implements Runnable {

    public final byte kind;
    public final ServiceHolder owner;

    /**
     * The five ints and the bundle are ignored; a task built this way always has kind 2.
     */
    public CallbackTask(ServiceHolder owner, int first, int second, int third, int fourth, int fifth, Bundle prefilter) {
        kind = 2;
        this.owner = owner;
    }

    public CallbackTask(ServiceHolder owner, Bundle containerBundle, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // Every kind only dereferences owner.owner, so running with a null one throws
        // NullPointerException.
        switch (kind) {
            case 0:
                owner.owner.getClass();
                break;
            case 1:
                owner.owner.getClass();
                break;
            case 2:
                owner.owner.getClass();
                break;
            default:
                owner.owner.getClass();
        }
    }
}
