package unnamed;

/**
 * Takes one Request on each call of dispatch.
 */
public interface Dispatcher {
    void dispatch(Request request);
}
