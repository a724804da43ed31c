package unnamed;

/**
 * Stand-in for a library type named in unnamed code; only the members its callers use.
 */
public class InteractionList {
    public void add(Interaction interaction) {
    }

    public void remove(Object obj) {
    }
}
