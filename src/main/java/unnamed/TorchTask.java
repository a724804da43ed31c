package unnamed;

/**
 * Releases the lock screen's torch off the main thread when the service ends.
 */
public final class TorchTask implements Runnable {
    public final TorchController controller;
    public final byte kind;

    public TorchTask(TorchController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.controller.release();
    }
}
