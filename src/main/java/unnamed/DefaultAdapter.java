package unnamed;

/**
 * {@link InsetsAwareView} that can be created empty or around an {@link InsetsCallback}.
 */
public class DefaultAdapter extends InsetsAwareView {
    public DefaultAdapter() {}

    /**
     * Both constructors only delegate; this class adds no behavior.
     */
    public DefaultAdapter(InsetsCallback bindingUpdater) {
        super(bindingUpdater);
    }
}
