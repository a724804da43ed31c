/*
 * Immutable value holding a bottom sheet config and an engagement panel config, with value-based
 * equals, hashCode and toString. Either field may be null. Equality and hashing treat null as an
 * ordinary value rather than failing on it.
 */
package unnamed;

import com.google.android.play.core.hsdp.model.BottomSheetDisplayConfig;
import com.google.android.play.core.hsdp.model.EngagementPanelDisplayConfig;
import com.google.android.play.core.hsdp.model.InlineInstallsDisplayConfig;

public final class InlineInstallsDisplayConfigValue extends InlineInstallsDisplayConfig {
    public final BottomSheetDisplayConfig bottomSheet;
    public final EngagementPanelDisplayConfig engagementPanel;

    public InlineInstallsDisplayConfigValue(BottomSheetDisplayConfig bottomSheetDisplayConfig,
            EngagementPanelDisplayConfig engagementPanelDisplayConfig) {
        this.bottomSheet = bottomSheetDisplayConfig;
        this.engagementPanel = engagementPanelDisplayConfig;
    }

    @Override
    public final BottomSheetDisplayConfig bottomSheet() {
        return this.bottomSheet;
    }

    @Override
    public final EngagementPanelDisplayConfig engagementPanel() {
        return this.engagementPanel;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any InlineInstallsDisplayConfig through its accessors, not just this
        // class, so another implementation with equal parts counts as equal.
        if (obj instanceof InlineInstallsDisplayConfig) {
            InlineInstallsDisplayConfig inlineInstallsDisplayConfig = (InlineInstallsDisplayConfig) obj;
            BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheet;
            // A null field matches only a null counterpart; otherwise the field's own equals
            // decides.
            if (bottomSheetDisplayConfig == null ? inlineInstallsDisplayConfig.bottomSheet() == null
                    : bottomSheetDisplayConfig.equals(inlineInstallsDisplayConfig.bottomSheet())) {
                EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanel;
                if (engagementPanelDisplayConfig == null ? inlineInstallsDisplayConfig.engagementPanel() == null
                        : engagementPanelDisplayConfig.equals(inlineInstallsDisplayConfig.engagementPanel())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        BottomSheetDisplayConfig bottomSheetDisplayConfig = this.bottomSheet;
        int i = 0;
        if (bottomSheetDisplayConfig == null) {
            hashCode = 0;
        } else {
            hashCode = bottomSheetDisplayConfig.hashCode();
        }
        // Mixes the two hashes with multiplier 1000003 in wrapping int arithmetic. For example,
        // with bottomSheet null the first hash is 0, giving (0 ^ 1000003) * 1000003. That result
        // is then XORed with the panel's hash, which is also 0 when the panel is null.
        int i2 = (hashCode ^ 1000003) * 1000003;
        EngagementPanelDisplayConfig engagementPanelDisplayConfig = this.engagementPanel;
        if (engagementPanelDisplayConfig != null) {
            i = engagementPanelDisplayConfig.hashCode();
        }
        return i2 ^ i;
    }

    @Override
    public final String toString() {
        // The text names the base type InlineInstallsDisplayConfig rather than this class.
        return "InlineInstallsDisplayConfig{bottomSheet=" + this.bottomSheet + ", engagementPanel="
                + this.engagementPanel + "}";
    }
}
