/*
 * Builder returned by InlineInstallsDisplayConfig.builder(). Its setters store the bottom sheet
 * and engagement panel configs, possibly null, and autoBuild wraps them unchecked in an
 * InlineInstallsDisplayConfigValue. The rule that only one of them may be set is enforced by the
 * parent's build, not here.
 */
package com.google.android.play.core.hsdp.model;

import unnamed.InlineInstallsDisplayConfigValue;

public final class h extends InlineInstallsDisplayConfig.Builder {
    public BottomSheetDisplayConfig a;
    public EngagementPanelDisplayConfig b;

    @Override
    public final InlineInstallsDisplayConfig.Builder setBottomSheet(
            BottomSheetDisplayConfig bottomSheet) {
        a = bottomSheet;
        return this;
    }

    @Override
    public final InlineInstallsDisplayConfig.Builder setEngagementPanel(
            EngagementPanelDisplayConfig engagementPanel) {
        b = engagementPanel;
        return this;
    }

    @Override
    public final InlineInstallsDisplayConfig autoBuild() {
        return new InlineInstallsDisplayConfigValue(a, b);
    }

    public h() {}
}
