/*
 * Forwards inset updates to the platform builder, converting both the type mask and the insets to
 * their platform forms.
 */
package unnamed;

public class InsetsAwareView extends BaseInsetsView {

    public InsetsAwareView() {
    }

    public InsetsAwareView(WindowInsetsState listener) {
        super(listener);
    }

    @Override
    public void applyInsets(int typeMask, InsetsCompat insets) {
        this.platformBuilder.setInsets(InsetTypes.toPlatformType(typeMask), insets.toPlatformInsets());
    }
}
