/*
 * Wraps an InputConnection so that committed content, such as an image sent from a keyboard, goes
 * to a RecyclerBounceCallback first. The wrapped connection's normal handling runs only as a
 * fallback.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final RecyclerBounceCallback listener;

    public ContentCommitConnection(InputConnection inputConnection, RecyclerBounceCallback recyclerBounceCallback) {
        // The false argument creates the wrapper as not mutable, so its target connection cannot
        // be replaced later.
        super(inputConnection, false);
        this.listener = recyclerBounceCallback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i2, Bundle bundle) {
        DialogPurchaseCallback dialogPurchaseCallback;
        // InputContentInfo exists only from API 25, so on older systems, or when the info is null,
        // the listener receives null instead of a wrapped object.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            dialogPurchaseCallback = null;
        } else {
            dialogPurchaseCallback = new DialogPurchaseCallback(new ContentInfoWrapper(inputContentInfo));
        }
        // A true return means the listener consumed the content, and the wrapped connection is
        // never called.
        if (this.listener.onCommitContent(dialogPurchaseCallback, i2, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i2, bundle);
    }
}
