/* The app's ads start-up holder that TaskRunner2 kind 0 hands to ActivityUtil.init. Nothing in the
 * build constructs kind 0, so nothing reaches it. */
package unnamed;

public class ActivityHolder {
}
