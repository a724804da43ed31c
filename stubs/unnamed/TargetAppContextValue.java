/* Stand-in for Play Core's inline-install (hsdp) value of TargetAppContext: it holds no settings. */
package unnamed;

import com.google.android.play.core.hsdp.model.TargetAppContext;

public final class TargetAppContextValue extends TargetAppContext {
}
