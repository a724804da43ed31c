/* Stand-in for a library internal that EventRecord, Handler, TaggedWrapper, TaskRunner2 and others name; only the members they use. */
package unnamed;

public class Event {
    public String backendName;
}
