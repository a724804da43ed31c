/*
 * Binder-backed marker interface that adds nothing beyond IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
