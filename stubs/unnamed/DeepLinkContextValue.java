/* Stand-in for Play Core's inline-install (hsdp) value of DeepLinkContext: the caller and target contexts it was built with. */
package unnamed;

import com.google.android.play.core.hsdp.model.CallerAppContext;
import com.google.android.play.core.hsdp.model.DeepLinkContext;
import com.google.android.play.core.hsdp.model.TargetAppContext;

public final class DeepLinkContextValue extends DeepLinkContext {
    public final CallerAppContext callerAppContext;
    public final TargetAppContext targetAppContext;

    public DeepLinkContextValue(CallerAppContext callerAppContext, TargetAppContext targetAppContext) {
        this.callerAppContext = callerAppContext;
        this.targetAppContext = targetAppContext;
    }
}
