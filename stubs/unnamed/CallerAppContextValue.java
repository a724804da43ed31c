/* Stand-in for Play Core's inline-install (hsdp) value of CallerAppContext: it holds no settings. */
package unnamed;

import com.google.android.play.core.hsdp.model.CallerAppContext;

public final class CallerAppContextValue extends CallerAppContext {
}
