/*
 * Interface extending BiFunctionBase that declares no methods of its own.
 */
package unnamed;

public interface LockScreenCallback extends BiFunctionBase {
}
