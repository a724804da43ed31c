/*
 * Android binder interface with a single method that delivers a pair of strings.
 */
package unnamed;

import android.os.IInterface;

public interface IStringCallback extends IInterface {
    void onStrings(String value1, String value2);
}
