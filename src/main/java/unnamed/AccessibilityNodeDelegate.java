/*
 * Adapts the platform callback for extra accessibility data: each request wraps the raw
 * AccessibilityNodeInfo in a NodeInfoWrapper and forwards it, with the same index, key and bundle,
 * to the node source held by the base class.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeDelegate extends AccessibilityProviderBase {
    public AccessibilityNodeDelegate(NodeInfoSource nodeSource) {
        super(nodeSource);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo obj, String str, Bundle bundle) {
        NodeInfoWrapper wrap = new NodeInfoWrapper(obj);
        source.addExtraData(i, wrap, str, bundle);
    }
}
