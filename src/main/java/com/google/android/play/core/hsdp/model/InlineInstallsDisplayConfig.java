package com.google.android.play.core.hsdp.model;

import unnamed.Errors;

/**
 * Display configuration for inline installs.
 *
 * <p>At most one of bottom sheet and engagement panel may be set; building with both reports an
 * error and yields null.
 */
public abstract class InlineInstallsDisplayConfig {
  public abstract BottomSheetDisplayConfig bottomSheet();

  public abstract EngagementPanelDisplayConfig engagementPanel();

  /** Builder class for {@link InlineInstallsDisplayConfig}. */
  public abstract static class Builder {
    public abstract Builder setBottomSheet(BottomSheetDisplayConfig bottomSheet);

    public abstract Builder setEngagementPanel(
        EngagementPanelDisplayConfig engagementPanel);

    public abstract InlineInstallsDisplayConfig autoBuild();

    public InlineInstallsDisplayConfig build() {
      InlineInstallsDisplayConfig config = autoBuild();
      // Either config alone passes, and so does neither.
      if (config.bottomSheet() != null && config.engagementPanel() != null) {
        Errors.fail(
            "InlineInstallsDisplayConfig cannot configure both bottomSheet and engagementPanel.");
        return null;
      }
      return config;
    }
  }

  /**
   * Always a fresh h builder with neither config set.
   */
  public static Builder builder() {
    return new h();
  }

  /**
   * Only the bottom sheet is set, so the both-set check cannot fail here.
   */
  public static InlineInstallsDisplayConfig forBottomSheet(BottomSheetDisplayConfig config) {
    Builder builder = builder();
    builder.setBottomSheet(config);
    return builder.build();
  }

  /**
   * Only the panel is set, so the both-set check cannot fail here.
   */
  public static InlineInstallsDisplayConfig forEngagementPanel(
      EngagementPanelDisplayConfig config) {
    Builder builder = builder();
    builder.setEngagementPanel(config);
    return builder.build();
  }
}
