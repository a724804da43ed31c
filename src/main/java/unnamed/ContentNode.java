/*
 * A DrawNode that also holds an EventSource in its content field.
 */
package unnamed;

public final class ContentNode extends DrawNode {

    public EventSource content;
}
