/*
 * Abstract subtype of TaskBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractUpdateTask extends TaskBase {
}
