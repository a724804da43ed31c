/* Stand-in for a library internal that ResultObserver, TaggedWrapper name; only the members they use. */
package unnamed;

public class EventSink {
    public void handle(Event event) {
    }
}
