/* Stand-in for a library internal named in unnamed code; only the members its callers use. */
package unnamed;

public class KeyDispatcher {
    /** Hands the key to the session's listener; nothing in the build starts TaskRunnable2 kind 19. */
    public static void dispatch(Session session, Key key, Listener2 listener) {
    }
}
