package unnamed;

/** Kind 22: registers a widget store screen's refresh with ThemeChangeBus; a change runs it. */
public final class ObserverAdapter implements Producer {
    public final byte kind;
    public final Runnable observer;

    public ObserverAdapter(Runnable observer, byte kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke() {
        this.observer.run();
        return null;
    }
}
