package unnamed;

/** WidgetStylePatch's companion; the patches are built through the constructors. */
public final class WidgetStylePatchCompanion {
}
