/* Stand-in for Play Core's inline-install (hsdp) value of BottomSheetDisplayConfig: it holds no settings. */
package unnamed;

import com.google.android.play.core.hsdp.model.BottomSheetDisplayConfig;

public final class BottomSheetDisplayConfigValue extends BottomSheetDisplayConfig {
}
