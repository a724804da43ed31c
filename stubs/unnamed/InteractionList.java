/* Stand-in for a library internal that SuspendAction name; only the members they use. */
package unnamed;

public class InteractionList {
    public void add(Interaction interaction) {
    }

    public void remove(Object obj) {
    }
}
