/*
 * Wraps each reported string pair in a StringPairEvent for dispatch. The method is synchronized,
 * so calls on one instance run one at a time.
 */
package unnamed;

import java.util.Set;

public final class SynchronizedPairRecorder extends ObservableSetBase implements StringPairListener {
    public SynchronizedPairRecorder(Set set) {
        super(set);
    }

    @Override // unnamed.StringPairListener
    public final synchronized void onStringPair(String str, String str2) {
        dispatch(new StringPairEvent(str, str2));
    }
}
