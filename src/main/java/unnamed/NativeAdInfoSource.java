/*
 * Binder interface for reading a native ad's text, icon, image list and extras.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAdInfoSource extends IInterface {
    String getBody();

    String getCallToAction();

    Bundle getExtras();

    NativeAdImage getIcon();

    List getImages();

    String getHeadline();
}
